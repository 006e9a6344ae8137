/*
 * Checks a config request before sending it and runs it on a shared thread pool. doJsonPost
 * reports empty input or a missing network through the callback; otherwise it starts a
 * JsonPostTask.
 */
package com.nq.configsdk.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.nq.configsdk.net.callback.BaseCallback;
import com.nq.configsdk.impl.ConfigManager;
import com.nq.configsdk.util.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class NetUtils {

    public static void doJsonPost(String appId, String host, String requestJson, BaseCallback callback) {
        Logger.logDebug("NetUtils", "doJsonPost: request json:" + requestJson + "  appId:" + appId);
        if (TextUtils.isEmpty(requestJson) || TextUtils.isEmpty(host)) {
            // An empty request or host is dispatched as 401 without touching the network.
            callback.dispatch(appId, 401, "");
            return;
        }

        // Reads ConfigManager's static context, so init must have run first.
        ConnectivityManager cmg = (ConnectivityManager) ConfigManager.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);  //获取系统的连接服务
        NetworkInfo info = (cmg != null) ? cmg.getActiveNetworkInfo() : null;
        boolean isAvailable = (info != null) && info.isAvailable();
        // No active network, or one marked unavailable, is dispatched as 101.
        if (!isAvailable) {
            callback.dispatch(appId, 101, "Network is not available");
            return;
        }

        executor.execute(new JsonPostTask(requestJson,
                host,
                callback,
                appId));
    }

    /**
     * A SynchronousQueue holds no tasks, so each execute hands the task to an idle thread or
     * starts a new one, and with no effective thread limit requests never queue. Ten core threads
     * stay alive; extra threads end after 60 idle seconds.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(10, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>());
}
