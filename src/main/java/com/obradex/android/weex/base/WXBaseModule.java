/*
 * Base class for Weex modules. Subclasses bracket a JS-invoked method with preExecute and
 * postExecute, which log the method name and the arguments as JSON only when the host app is
 * debuggable. They answer through four callback helpers that build the same map: status 0 for
 * success or -1 for failure, a message passed through nvl, and data replaced by a fresh Object
 * when null. Each helper fires the callback either once or kept alive for repeated use.
 */
package com.obradex.android.weex.base;

import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.obradex.android.logger.MULogger;
import com.obradex.android.toolkit.utility.JsonUtil;
import com.obradex.android.toolkit.utility.StringUtil;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;

/**
 * WeexModule基础封装
 */

public class WXBaseModule extends WXModule {

    /**
     * Computed from the runtime class, so each subclass gets its own simple name. Base-class
     * methods always read this field, even in subclasses that declare their own TAG.
     */
    protected final String TAG = this.getClass().getSimpleName();

    @NonNull
    protected final String EMPTY_STRING = "";

    /**
     * Returns at once outside a debuggable build, so the JSON conversion of args only happens when
     * it will be logged.
     */
    protected void preExecute(@NonNull String methodName, @Nullable HashMap args) {
        if (!debugMode())
            return;

        String jsondata = JsonUtil.parseJson(args);
        MULogger.debug(TAG, "execute " + methodName + " start");
        MULogger.debug(TAG, jsondata);
    }

    /**
     * Mirrors preExecute but marks the end of the call. Both log the args map, not a result.
     */
    protected void postExecute(@NonNull String methodName, @Nullable HashMap args) {
        if (!debugMode())
            return;

        String jsondata = JsonUtil.parseJson(args);
        MULogger.debug(TAG, "execute " + methodName + " end");
        MULogger.debug(TAG, jsondata);
    }

    /**
     * The payload always carries the status, message and data keys. A null data becomes an empty
     * Object, so the data key is always present. The map is built even when callback is null, but
     * then nothing is sent.
     */
    protected void successCallback(@Nullable JSCallback callback, @Nullable String msg, @Nullable Object data) {
        HashMap map = new HashMap();
        map.put("status", 0);
        map.put("message", StringUtil.nvl(msg));
        map.put("data", (data == null ? new Object() : data));

        if (callback != null)
            callback.invoke(map);
    }

    protected void failureCallback(@Nullable JSCallback callback, @Nullable String msg, @Nullable Object data) {
        HashMap map = new HashMap();
        map.put("status", -1);
        map.put("message", StringUtil.nvl(msg));
        map.put("data", (data == null ? new Object() : data));

        if (callback != null)
            callback.invoke(map);
    }

    /**
     * Uses invokeAndKeepAlive so the same JSCallback can be invoked again later, which listeners
     * that report more than once rely on. The plain variants above are for single replies.
     */
    protected void successCallbackAndKeepAlive(@Nullable JSCallback callback, @Nullable String msg, @Nullable Object data) {
        HashMap map = new HashMap();
        map.put("status", 0);
        map.put("message", StringUtil.nvl(msg));
        map.put("data", (data == null ? new Object() : data));

        if (callback != null)
            callback.invokeAndKeepAlive(map);
    }

    protected void failureCallbackAndKeepAlive(@Nullable JSCallback callback, @Nullable String msg, @Nullable Object data) {
        HashMap map = new HashMap();
        map.put("status", -1);
        map.put("message", StringUtil.nvl(msg));
        map.put("data", (data == null ? new Object() : data));

        if (callback != null)
            callback.invokeAndKeepAlive(map);
    }

    /**
     * Tests FLAG_DEBUGGABLE on the application info of the instance's context. Any exception, for
     * example from a missing instance or context, is logged and yields false.
     */
    protected boolean debugMode() {
        boolean isDebug = false;
        try {
            isDebug = (0 != (mWXSDKInstance.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            Log.w(TAG, "debugMode", e);
        }
        return isDebug;
    }
}
