/*
 * Passes log messages and a user identifier from Weex JavaScript to MULogger, with every bridge
 * method marked uiThread = false. Each method reads string entries from the data map with an
 * empty-string default and calls MULogger only when the relevant string is non-empty. It then
 * reports success. Any exception is logged locally and its message is handed to the failure
 * callback.
 */
package com.obradex.android.weex.module;

import android.util.Log;

import com.obradex.android.logger.MULogger;
import com.obradex.android.toolkit.utility.MapUtil;
import com.obradex.android.toolkit.utility.StringUtil;
import com.obradex.android.weex.base.WXBaseModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;

public class MULoggerModule extends WXBaseModule {

    /**
     * 设置用户唯一标示
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = false)
    public void setUserIdentifier(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("userIdentifier", data);
            // The empty-string default means a missing identifier takes the same path as an empty
            // one. Neither one changes MULogger.
            String userIdentifier = MapUtil.getValue("userIdentifier", data, "");
            if (StringUtil.isNotEmpty(userIdentifier)) {
                MULogger.setUserIdentifier(userIdentifier);
            }
            // Success is reported whether or not an identifier was applied. Only a thrown
            // exception reaches the failure callback.
            successCallback(successCallback, null, null);
        } catch (Exception e) {
            Log.w(TAG, "info", e);
            // e.getMessage() may be null, so the failure callback can receive no message text.
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 打印信息
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = false)
    public void info(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("info", data);
            // The tag may stay empty and is passed through as is. Only the message decides whether
            // anything is logged.
            String tag = MapUtil.getValue("tag", data, "");
            String message = MapUtil.getValue("message", data, "");
            // An empty or missing message skips logging entirely, yet the caller still receives
            // success.
            if (StringUtil.isNotEmpty(message)) {
                MULogger.info(tag, message);
            }
            // The success callback carries no data, because logging returns nothing to report.
            successCallback(successCallback, null, null);
        } catch (Exception e) {
            Log.w(TAG, "info", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 打印警告
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = false)
    public void warn(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("warn", data);
            String tag = MapUtil.getValue("tag", data, "");
            // Same flow as info: the message decides whether to log, and the tag may be empty.
            // Only the MULogger level differs.
            String message = MapUtil.getValue("message", data, "");
            if (StringUtil.isNotEmpty(message)) {
                MULogger.warn(tag, message);
            }
            successCallback(successCallback, null, null);
        } catch (Exception e) {
            Log.w(TAG, "warn", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 打印错误
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = false)
    public void error(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("error", data);
            String tag = MapUtil.getValue("tag", data, "");
            String message = MapUtil.getValue("message", data, "");
            if (StringUtil.isNotEmpty(message)) {
                // Error-level entry, reached only with a non-empty message, e.g. tag "net" and
                // message "timeout".
                MULogger.error(tag, message);
            }
            successCallback(successCallback, null, null);
        } catch (Exception e) {
            Log.w(TAG, "error", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 打印调试信息
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = false)
    public void debug(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("debug", data);
            String tag = MapUtil.getValue("tag", data, "");
            String message = MapUtil.getValue("message", data, "");
            if (StringUtil.isNotEmpty(message)) {
                // Debug-level entry, same rule: an empty message is dropped silently and still
                // counts as success.
                MULogger.debug(tag, message);
            }
            successCallback(successCallback, null, null);
        } catch (Exception e) {
            Log.w(TAG, "debug", e);
            // The failure path matches the other levels: the exception is logged with the method
            // name, and its message goes to JS.
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

}
