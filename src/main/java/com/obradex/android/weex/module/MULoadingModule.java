/*
 * Weex module that shows and hides one loading dialog per module instance. show creates the dialog
 * on first use and reuses it afterwards, sets its text and optional outside-touch cancelling, and
 * replies at once. hide dismisses it only while it is showing. Both report exceptions to the
 * failure callback.
 */
package com.obradex.android.weex.module;

import android.util.Log;

import com.obradex.android.toolkit.utility.MapUtil;
import com.obradex.android.weex.base.WXBaseModule;
import com.obradex.android.widget.dialog.LoadingDialog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;

/**
 * 加载动画
 */
public class MULoadingModule extends WXBaseModule {

    /**
     * Created lazily by show and reused, so repeated show calls update the same dialog.
     */
    private LoadingDialog loadingDialog;

    @JSMethod
    public void show(HashMap<String, Object> args, JSCallback success, JSCallback failure) {
        try {
            preExecute("show", args);

            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(mWXSDKInstance.getContext());

            boolean isCancelable = MapUtil.getValue("cancelable", args, false);
            String message = (String) MapUtil.getValue("message", args);

            // Only a true value is applied. A false value leaves whatever setting the reused
            // dialog already has.
            if (isCancelable)
                loadingDialog.setTouchOutside(isCancelable);

            loadingDialog.setContent(message);
            loadingDialog.show();

            successCallback(success, null, null);
        } catch (Exception e) {
            Log.w(TAG, "show", e);
            failureCallback(failure, e.getMessage(), null);
        }
    }

    @JSMethod
    public void hide(HashMap<String, Object> args, JSCallback success, JSCallback failure) {
        try {
            preExecute("hide", args);

            // Does nothing when show was never called or the dialog is already hidden, and still
            // replies with success.
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();

            successCallback(success, null, null);
        } catch (Exception e) {
            Log.w(TAG, "hide", e);
            failureCallback(failure, e.getMessage(), null);
        }
    }
}
