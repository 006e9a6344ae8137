/*
 * Forwards OkDownload task callbacks to the app's own DownloadListener, passing progress, error
 * and finish events on unchanged while dropping start and remove.
 */
package com.obradex.airprotection.http;

import com.lzy.okgo.model.Progress;
import com.obradex.airprotection.download.DownloadListener;

import java.io.File;

/**
 * 把 OkDownload 任务的回调转给界面的 DownloadListener
 */
public class HttpDownLoadListener extends com.lzy.okserver.download.DownloadListener {

    /**
     * Calls on a null listener throw NullPointerException at the first forwarded event.
     */
    private final DownloadListener listener;

    public HttpDownLoadListener(String tag, DownloadListener listener) {
        super(tag);
        this.listener = listener;
    }

    /**
     * Start is ignored, so the UI listener first hears of a task through onProgress.
     */
    @Override
    public void onStart(Progress progress) {
    }

    @Override
    public void onProgress(Progress progress) {
        listener.onProgress(progress);
    }

    @Override
    public void onError(Progress progress) {
        listener.onError(progress);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        listener.onFinish(file, progress);
    }

    /**
     * Removal is also not forwarded.
     */
    @Override
    public void onRemove(Progress progress) {
    }
}
