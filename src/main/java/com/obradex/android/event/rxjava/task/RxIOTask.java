/*
 * Abstract IO-task base with a Void result that stores the input given at construction; setInData
 * returns this for chaining.
 */
package com.obradex.android.event.rxjava.task;

import com.obradex.android.event.rxjava.impl.IRxIOTask;

public abstract class RxIOTask<T> implements IRxIOTask<T, Void> {

    private T InData;

    public RxIOTask(T inData) {
        InData = inData;
    }

    public T getInData() {
        return InData;
    }

    public RxIOTask setInData(T inData) {
        InData = inData;
        return this;
    }
}
