/*
 * Work step that consumes a value on the UI thread, returning nothing.
 */
package com.obradex.android.event.rxjava.impl;

/**
 * 在UI线程执行的任务
 */
public interface IRxUITask<T> {
    void doInUIThread(T t);
}
