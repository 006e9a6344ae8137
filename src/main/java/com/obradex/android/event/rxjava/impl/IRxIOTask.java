/*
 * Work step that turns an input into a result on an IO thread.
 */
package com.obradex.android.event.rxjava.impl;

/**
 * 在IO线程执行的任务
 */
public interface IRxIOTask<T, R> {
    R doInIOThread(T t);
}
