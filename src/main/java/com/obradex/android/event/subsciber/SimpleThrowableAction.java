/*
 * Error consumer that logs each Throwable it receives, with a fixed subscription-error message,
 * under the tag given at construction.
 */
package com.obradex.android.event.subsciber;

import io.reactivex.functions.Consumer;

import com.obradex.android.event.logs.RxLog;

public final class SimpleThrowableAction
        implements Consumer<Throwable> {

    private String mTag;

    public SimpleThrowableAction(String tag) {
        mTag = tag;
    }


    @Override
    public void accept(Throwable throwable) throws Exception {
        RxLog.eTag(mTag, "订阅发生错误！", throwable);
    }
}
