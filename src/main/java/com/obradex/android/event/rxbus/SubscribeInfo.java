/*
 * Holds the pair a caller needs to undo one subscription: the Flowable handed out at registration,
 * set in the constructor, and the Disposable of its subscriber, set afterward. Both setters return
 * this, so calls can be chained.
 */
package com.obradex.android.event.rxbus;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public final class SubscribeInfo<T> {

    private Flowable<T> mFlowable;
    private Disposable mDisposable;

    public SubscribeInfo(Flowable<T> flowable) {
        mFlowable = flowable;
    }

    public Flowable<T> getFlowable() {
        return mFlowable;
    }

    public SubscribeInfo setFlowable(Flowable<T> flowable) {
        mFlowable = flowable;
        return this;
    }

    public Disposable getDisposable() {
        return mDisposable;
    }

    public SubscribeInfo setDisposable(Disposable disposable) {
        mDisposable = disposable;
        return this;
    }
}
