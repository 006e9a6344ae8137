/*
 * Weex module that forwards a user identifier and JS-reported crash messages to MUApm. Both
 * methods run off the UI thread and skip the forward when their required value is empty. They
 * reply through successCallback with empty message and data, and they report any exception to the
 * failure callback with its message.
 */
package com.obradex.android.weex.module;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.obradex.android.apm.MUApm;
import com.obradex.android.toolkit.utility.MapUtil;
import com.obradex.android.toolkit.utility.StringUtil;
import com.obradex.android.weex.base.WXBaseModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;

/**
 * APM监控工具
 */
public class MUApmModule extends WXBaseModule {

    @JSMethod(uiThread = false)
    public void setUserIdentifier(@NonNull HashMap<String, Object> args, @Nullable JSCallback success, @Nullable JSCallback failure) {
        try {
            preExecute("userIdentifier", args);

            // A missing key yields the empty default. The check below then skips MUApm, yet
            // success is still reported to JS.
            String userIdentifier = MapUtil.getValue("userIdentifier", args, EMPTY_STRING);

            if (StringUtil.isNotEmpty(userIdentifier))
                MUApm.setUserIdentifier(userIdentifier);

            successCallback(success, null, null);

        } catch (Exception e) {
            Log.w(TAG, "userIdentifier", e);
            failureCallback(failure, e.getMessage(), null);
        }
    }

    @JSMethod(uiThread = false)
    public void handleCrashMessage(@NonNull HashMap<String, Object> args, @Nullable JSCallback success, @Nullable JSCallback failure) {
        try {
            preExecute("handleCrashMessage", args);

            // Only the message decides whether anything is forwarded. An empty tag is passed on as
            // it is.
            String crashTag = MapUtil.getValue("tag", args, EMPTY_STRING);
            String crashContent = MapUtil.getValue("message", args, EMPTY_STRING);

            if (StringUtil.isNotEmpty(crashContent))
                MUApm.handleCrashMessage(crashTag, crashContent);

            successCallback(success, null, null);

        } catch (Exception e) {
            Log.w(TAG, "handleCrashMessage", e);
            failureCallback(failure, e.getMessage(), null);
        }
    }
}
