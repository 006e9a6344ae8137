/*
 * Shows toast messages from Weex JavaScript through MUToast in four variants. Each method reads a
 * message and a duration in milliseconds, default 2000, and maps the duration onto Android's two
 * toast lengths. The three non-info variants add a fourth argument, "1", "2" or "3", to
 * MUToast.showText, while showInfo uses the overload without it. Success is sent right after
 * showText returns, and exceptions go to the failure callback.
 */
package com.obradex.android.weex.module;

import android.util.Log;
import android.widget.Toast;

import com.obradex.android.toolkit.utility.MapUtil;
import com.obradex.android.weex.base.WXBaseModule;
import com.obradex.android.widget.toast.MUToast;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;

public class MUToastModule extends WXBaseModule {

    /**
     * 展示信息提示框
     */
    @JSMethod
    public void showInfo(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("showInfo", data);
            // message is hard-cast to String, so a non-string value throws and is reported as
            // failure.
            String message = (String) MapUtil.getValue("message", data);
            Integer duration = MapUtil.getValue("duration", data, 2000);
            // Duration is only a threshold: 3000 or more gives LENGTH_LONG, and anything less
            // gives LENGTH_SHORT. For example, 2500 shows a short toast and 5000 a long one of
            // standard length.
            if (duration >= 3000) {
                MUToast.showText(mWXSDKInstance.getContext(), message, Toast.LENGTH_LONG);
            } else {
                MUToast.showText(mWXSDKInstance.getContext(), message, Toast.LENGTH_SHORT);
            }
            successCallback(successCallback, null, null);
        } catch (Exception e) {
            Log.w(TAG, "showInfo", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 展示成功提示框
     */
    @JSMethod
    public void showSuccess(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("showSuccess", data);
            String message = (String) MapUtil.getValue("message", data);
            Integer duration = MapUtil.getValue("duration", data, 2000);
            if (duration >= 3000) {
                // Same threshold as showInfo. Passing "1" as the last argument is the only
                // difference from it.
                MUToast.showText(mWXSDKInstance.getContext(), message, Toast.LENGTH_LONG, "1");
            } else {
                MUToast.showText(mWXSDKInstance.getContext(), message, Toast.LENGTH_SHORT, "1");
            }
            successCallback(successCallback, null, null);
        } catch (Exception e) {
            Log.w(TAG, "showSuccess", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 展示错误提示框
     */
    @JSMethod
    public void showError(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("showError", data);
            String message = (String) MapUtil.getValue("message", data);
            Integer duration = MapUtil.getValue("duration", data, 2000);
            if (duration >= 3000) {
                // Same flow with "2" as the last MUToast argument.
                MUToast.showText(mWXSDKInstance.getContext(), message, Toast.LENGTH_LONG, "2");
            } else {
                MUToast.showText(mWXSDKInstance.getContext(), message, Toast.LENGTH_SHORT, "2");
            }
            successCallback(successCallback, null, null);
        } catch (Exception e) {
            Log.w(TAG, "showError", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 展示警告提示框
     */
    @JSMethod
    public void showWarning(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("showWarning", data);
            String message = (String) MapUtil.getValue("message", data);
            Integer duration = MapUtil.getValue("duration", data, 2000);
            if (duration >= 3000) {
                // Same flow with "3" as the last MUToast argument.
                MUToast.showText(mWXSDKInstance.getContext(), message, Toast.LENGTH_LONG, "3");
            } else {
                MUToast.showText(mWXSDKInstance.getContext(), message, Toast.LENGTH_SHORT, "3");
            }
            successCallback(successCallback, null, null);
        } catch (Exception e) {
            Log.w(TAG, "showWarning", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

}
