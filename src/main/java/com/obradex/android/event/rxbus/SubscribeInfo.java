package com.obradex.android.event.rxbus;

import b.a.b.b_2;
import b.a.e_2;

/**
 * Holds the flowable and disposable that unregister needs; the disposable stays null until
 * setDisposable.
 */
public final class SubscribeInfo<T> {

    private e_2<T> mFlowable;
    private b_2 mDisposable;

    public SubscribeInfo(e_2<T> flowable) {
        mFlowable = flowable;
    }

    public e_2<T> getFlowable() {
        return mFlowable;
    }

    public SubscribeInfo setFlowable(e_2<T> flowable) {
        mFlowable = flowable;
        return this;
    }

    public b_2 getDisposable() {
        return mDisposable;
    }

    public SubscribeInfo setDisposable(b_2 disposable) {
        mDisposable = disposable;
        return this;
    }
}
