// Stand-in for the AliHA remote log service (not served): writes each entry to Logcat.
package com.alibaba.ha.adapter;

import android.util.Log;

public class TLogService {
    public void logd(String module, String tag, String message) {
        Log.d(tag, "[" + module + "] " + message);
    }

    public void logi(String module, String tag, String message) {
        Log.i(tag, "[" + module + "] " + message);
    }

    public void logw(String module, String tag, String message) {
        Log.w(tag, "[" + module + "] " + message);
    }

    public void logw(String tag, String message, Throwable tr) {
        Log.w(tag, message, tr);
    }

    public void loge(String module, String tag, String message) {
        Log.e(tag, "[" + module + "] " + message);
    }

    public void loge(String tag, String message, Throwable tr) {
        Log.e(tag, message, tr);
    }
}
