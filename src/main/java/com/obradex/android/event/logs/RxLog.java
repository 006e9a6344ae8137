/*
 * Logging helper for the event library; eTag writes an error-level message together with its
 * throwable.
 */
package com.obradex.android.event.logs;

import android.util.Log;

/**
 * 事件库日志
 */
public final class RxLog {

    private RxLog() {
    }

    public static void eTag(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
