/*
 * Lets Weex JavaScript start a scan in ScannerActivity and receive the scanned code and type. scan
 * must run before onActivityResult, because the result handler can only answer callbacks that scan
 * left in the two fields. The launch requires the Weex context to be an Activity. Only results
 * with the module's request code are handled.
 */
package com.obradex.android.weex.module;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.obradex.android.scanner.ScannerActivity;
import com.obradex.android.weex.base.WXBaseModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens ScannerActivity and reports its result to the callbacks of the most recent scan call.
 * Those callbacks are kept in fields until onActivityResult answers them.
 */
public class MUScannerModule extends WXBaseModule {

    /**
     * Matched in onActivityResult. Results with any other request code leave the stored callbacks
     * untouched.
     */
    private final int REQUEST_CODE_SCAN = 1;
    private JSCallback mSuccessCallback;
    private JSCallback mFailureCallback;

    /**
     * 扫码
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = false)
    public void scan(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("scan", data);
            // Stored before launching. A second scan before a result arrives replaces the
            // callbacks of the first one.
            this.mSuccessCallback = successCallback;
            this.mFailureCallback = failureCallback;

            Intent intent = new Intent();
            intent.setClass(mWXSDKInstance.getContext(), ScannerActivity.class);
            // Only an Activity can start another for a result. For any other context, the failure
            // callback gets an empty message, and the stored callbacks remain set.
            if (mWXSDKInstance.getContext() instanceof Activity) {
                ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, REQUEST_CODE_SCAN);
            } else {
                failureCallback(failureCallback, "", null);
            }
        } catch (Exception e) {
            Log.w(TAG, "scan", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 页面回调处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE_SCAN) {
                if (resultCode == Activity.RESULT_OK) {
                    if (this.mSuccessCallback != null) {
                        // getStringExtra gives null for a missing extra, so code or type can be
                        // null in the map. A null intent with RESULT_OK throws here and lands in
                        // the catch below.
                        String code = data.getStringExtra("code");
                        String type = data.getStringExtra("type");

                        Map<String, Object> params = new HashMap<>();
                        params.put("code", code);
                        params.put("type", type);
                        successCallback(mSuccessCallback, null, params);
                    }
                } else {
                    if (this.mFailureCallback != null) {
                        failureCallback(mFailureCallback, null, null);
                    }
                }
                // The callbacks answer one scan only.
                mSuccessCallback = null;
                mFailureCallback = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "scan.onActivityResult", e);
            // An exception skips the clearing above, so the callbacks stay stored after this
            // failure report.
            if (this.mFailureCallback != null) {
                failureCallback(mFailureCallback, null, null);
            }
        }
    }

}
