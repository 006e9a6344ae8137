// Stand-in for OkServer (not served): the task pool; higher-priority tasks run first, and listeners hear
// (on the main thread) when the last running task ends with none waiting.
package com.lzy.okserver.task;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.upload.UploadTask;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class XExecutor extends ThreadPoolExecutor {
    private final List<OnAllTaskEndListener> allTaskEndListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public XExecutor() {
        // With one core thread and an unbounded queue, no extra thread is ever started, so tasks
        // run one at a time; OkServer's download pool runs several at once.
        super(1, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(11, new Comparator<Runnable>() {
            @Override
            public int compare(Runnable a, Runnable b) {
                return priority(b) - priority(a);
            }
        }));
    }

    private static int priority(Runnable task) {
        return task instanceof DownloadTask ? ((DownloadTask) task).progress.priority
                : task instanceof UploadTask ? ((UploadTask) task).progress.priority : 0;
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.add(listener);
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.remove(listener);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // The finishing worker still counts as active here.
        if (getQueue().isEmpty() && getActiveCount() <= 1) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (OnAllTaskEndListener listener : allTaskEndListeners) {
                        listener.onAllTaskEnd();
                    }
                }
            });
        }
    }

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
