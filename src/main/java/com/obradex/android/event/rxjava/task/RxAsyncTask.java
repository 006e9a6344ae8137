/*
 * Abstract base for tasks that implement both the IO-task and UI-task interfaces. It stores an
 * input given at construction and a settable output of type R, which both interfaces share.
 */
package com.obradex.android.event.rxjava.task;

import com.obradex.android.event.rxjava.impl.IRxIOTask;
import com.obradex.android.event.rxjava.impl.IRxUITask;

public abstract class RxAsyncTask<T, R> implements IRxIOTask<T, R>, IRxUITask<R> {

    private T InData;

    private R OutData;

    public RxAsyncTask(T inData) {
        InData = inData;
    }

    public T getInData() {
        return InData;
    }

    public RxAsyncTask setInData(T inData) {
        InData = inData;
        return this;
    }

    public R getOutData() {
        return OutData;
    }

    public RxAsyncTask setOutData(R outData) {
        OutData = outData;
        return this;
    }
}
