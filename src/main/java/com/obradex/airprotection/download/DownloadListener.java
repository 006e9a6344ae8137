/*
 * Callbacks for a file download: progress updates, completion with the file, and failure.
 */
package com.obradex.airprotection.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

public interface DownloadListener {
    void onProgress(Progress progress);
    void onFinish(File file, Progress progress);
    void onError(Progress progress);
}
