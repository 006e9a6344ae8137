/*
 * Abstract UI-task base that stores one input of type T, set at construction or replaced through
 * the chaining setter.
 */
package com.obradex.android.event.rxjava.task;

import com.obradex.android.event.rxjava.impl.IRxUITask;

public abstract class RxUITask<T> implements IRxUITask<T> {

    private T InData;

    public RxUITask(T inData) {
        InData = inData;
    }

    public T getInData() {
        return InData;
    }

    public RxUITask setInData(T inData) {
        InData = inData;
        return this;
    }
}
