/*
 * Weex module through which JS reports errors. The message is logged at error level and, in a
 * debuggable build, also shown as a long toast. Its private isDebug repeats the base debugMode
 * test, and any exception is passed to the failure callback.
 */
package com.obradex.android.weex.module;

import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.obradex.android.logger.MULogger;
import com.obradex.android.toolkit.utility.MapUtil;
import com.obradex.android.weex.base.WXBaseModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;

public class MUErrorHandlerModule extends WXBaseModule {

    @JSMethod
    public void handleError(@NonNull HashMap<String, Object> args, @Nullable JSCallback success, @Nullable JSCallback failure) {
        try {
            preExecute("handleError", args);

            // A missing key logs and toasts an empty string.
            String errorMessage = MapUtil.getValue("errorMessage", args, EMPTY_STRING);

            Log.e(TAG, errorMessage);
            // The toast is limited to debuggable builds, so release users only get the log line.
            if (isDebug())
                Toast.makeText(mWXSDKInstance.getContext(), errorMessage, Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            MULogger.error(TAG, "handleError", e);
            failureCallback(failure, e.getMessage(), null);
        }
    }

    /**
     * Returns false when the instance, context or application info cannot be read, so no toast is
     * shown in that case.
     */
    private boolean isDebug() {
        boolean isDebug = false;
        try {
            isDebug = (0 != (mWXSDKInstance.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            Log.w(TAG, "isDebug", e);
        }
        return isDebug;
    }
}
