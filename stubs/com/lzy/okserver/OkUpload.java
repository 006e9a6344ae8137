// Stand-in for OkServer (not served): makes upload tasks and holds the pool they run on.
package com.lzy.okserver;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.task.XExecutor;
import com.lzy.okserver.upload.UploadTask;

public class OkUpload {
    private static final OkUpload INSTANCE = new OkUpload();
    private final XExecutor threadPool = new XExecutor();

    public static OkUpload getInstance() {
        return INSTANCE;
    }

    /** A new task for each request, so uploads under one tag each send their own file. */
    public static <T> UploadTask<T> request(String tag, Request<T, ? extends Request> request) {
        // Keeps no tasks by tag, whereas OkUpload's own request returns the task it already holds
        // for that tag.
        return new UploadTask<>(tag, request);
    }

    public XExecutor getThreadPool() {
        return threadPool;
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.removeOnAllTaskEndListener(listener);
    }
}
