/*
 * Receiver side of a stream: it gets a Subscription, then elements, then completion or an error.
 */
package org.reactivestreams;

public interface Subscriber<T> {
    public void onComplete();

    public void onError(Throwable t);

    public void onNext(T next);

    public void onSubscribe(Subscription s);
}
