/*
 * Handle a Subscriber uses to ask for n more elements or to cancel.
 */
package org.reactivestreams;

public interface Subscription {
    public void request(long n);

    public void cancel();
}
