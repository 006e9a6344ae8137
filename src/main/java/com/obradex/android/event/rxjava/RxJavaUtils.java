/*
 * Runs an RxAsyncTask off the main thread: the task object itself flows through a single-item
 * Flowable, its IO step runs on the IO scheduler and stores its result in the task, then its UI
 * step runs on the Android main thread with that stored result.
 */
package com.obradex.android.event.rxjava;

import com.obradex.android.event.rxjava.task.RxAsyncTask;
import com.obradex.android.event.subsciber.SimpleThrowableAction;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换工具类
 */
public final class RxJavaUtils {

    private static final String TAG = "RxJavaUtils";

    private RxJavaUtils() {
    }

    /**
     * 在IO线程执行doInIOThread，结果存入OutData后在UI线程交给doInUIThread
     */
    public static <T, R> Disposable executeAsyncTask(final RxAsyncTask<T, R> task) {
        return Flowable.just(task)
                .observeOn(Schedulers.io())
                .map(new Function<RxAsyncTask<T, R>, RxAsyncTask<T, R>>() {
                    @Override
                    public RxAsyncTask<T, R> apply(RxAsyncTask<T, R> t) throws Exception {
                        // The result travels inside the task rather than down the stream; if this
                        // step throws, doInUIThread is skipped and the error goes to
                        // SimpleThrowableAction.
                        t.setOutData(t.doInIOThread(t.getInData()));
                        return t;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxAsyncTask<T, R>>() {
                    @Override
                    public void accept(RxAsyncTask<T, R> t) throws Exception {
                        t.doInUIThread(t.getOutData());
                    }
                }, new SimpleThrowableAction(TAG));
    }
}
