/*
 * Weex module that shows alert, confirm and prompt dialogs built from JS arguments. Each method
 * reads its texts from the map with empty-string defaults, configures a new dialog, attaches a
 * click listener and shows it, then returns. The answer arrives later, when the listener reports
 * the user's choice as a success reply whose data has a type of "confirm" or "cancel", plus the
 * entered content for prompts. Exceptions while building or showing the dialog go to the failure
 * callback with their message.
 */
package com.obradex.android.weex.module;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.obradex.android.toolkit.utility.MapUtil;
import com.obradex.android.weex.base.WXBaseModule;
import com.obradex.android.widget.dialog.AlertDialog;
import com.obradex.android.widget.dialog.ConfirmDialog;
import com.obradex.android.widget.dialog.PromptDialog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 对话框
 */
public class MUDialogModule extends WXBaseModule {

    /**
     * One-button dialog. Whichever way it closes, JS receives type "confirm".
     */
    @JSMethod
    public void showAlert(@NonNull HashMap args, @Nullable JSCallback success, @Nullable JSCallback failure) {
        try {
            preExecute("showAlert", args);

            // Missing keys become empty strings. What the dialog shows for an empty title or
            // button text is decided by the dialog class.
            String title = MapUtil.getValue("title", args, EMPTY_STRING);
            String message = MapUtil.getValue("message", args, EMPTY_STRING);
            String buttonTitle = MapUtil.getValue("buttonTitle", args, EMPTY_STRING);

            AlertDialog dialog = new AlertDialog(mWXSDKInstance.getContext());
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setConfirmBtn(buttonTitle);
            // Confirm and dismissal send the same {type: "confirm"} data, so an alert has only one
            // outcome as seen from JS.
            dialog.setOnCertainButtonClickListener(new AlertDialog.OnCertainButtonClickListener() {
                @Override
                public void onConfirmButtonClick() {
                    Map data = new HashMap();
                    data.put("type", "confirm");

                    successCallback(success, null, data);
                }

                @Override
                public void onDismissListener() {
                    Map data = new HashMap();
                    data.put("type", "confirm");

                    successCallback(success, null, data);
                }
            });
            // show returns at once. The reply is sent from the listener, so this method itself
            // sends no success.
            dialog.show();

        } catch (Exception e) {
            Log.w(TAG, "showAlert", e);
            failureCallback(failure, e.getMessage(), null);
        }
    }

    /**
     * Two-button dialog. Its result distinguishes confirm from cancel.
     */
    @JSMethod
    public void showConfirm(@NonNull HashMap args, @Nullable JSCallback success, @Nullable JSCallback failure) {
        try {
            preExecute("showConfirm", args);

            String title = MapUtil.getValue("title", args, EMPTY_STRING);
            String message = MapUtil.getValue("message", args, EMPTY_STRING);
            String cancelButtonTitle = MapUtil.getValue("cancelButtonTitle", args, EMPTY_STRING);
            String confirmButtonTitle = MapUtil.getValue("confirmButtonTitle", args, EMPTY_STRING);

            ConfirmDialog dialog = new ConfirmDialog(mWXSDKInstance.getContext());
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelBtn(cancelButtonTitle);
            dialog.setConfirmBtn(confirmButtonTitle);
            // The confirm button maps to type "confirm". The cancel button and dismissal both map
            // to type "cancel", so a dismissal sends the same {type: "cancel"} as pressing cancel.
            dialog.setOnCertainButtonClickListener(new ConfirmDialog.OnCertainButtonClickListener() {
                @Override
                public void onConfirmButtonClick() {
                    Map data = new HashMap();
                    data.put("type", "confirm");

                    successCallback(success, null, data);
                }

                @Override
                public void onCancleButtonClick() {
                    Map data = new HashMap();
                    data.put("type", "cancel");

                    successCallback(success, null, data);
                }

                @Override
                public void onDismissListener() {
                    Map data = new HashMap();
                    data.put("type", "cancel");

                    successCallback(success, null, data);
                }
            });
            dialog.show();

        } catch (Exception e) {
            Log.w(TAG, "showConfirm", e);
            failureCallback(failure, e.getMessage(), null);
        }
    }

    /**
     * Text-input dialog. Its reply also carries the entered text under "content".
     */
    @JSMethod
    public void showPrompt(@NonNull HashMap args, @Nullable JSCallback success, @Nullable JSCallback failure) {
        try {
            preExecute("showPrompt", args);

            String title = MapUtil.getValue("title", args, EMPTY_STRING);
            String message = MapUtil.getValue("message", args, EMPTY_STRING);
            String placeholder = MapUtil.getValue("placeholder", args, EMPTY_STRING);
            // 0 is used when no limit is given. How a limit of 0 behaves is decided by
            // setInputLimitNb.
            int charLimitLength = MapUtil.getValue("charLimitLength", args, 0);
            String cancelButtonTitle = MapUtil.getValue("cancelButtonTitle", args, EMPTY_STRING);
            String confirmButtonTitle = MapUtil.getValue("confirmButtonTitle", args, EMPTY_STRING);

            PromptDialog dialog = new PromptDialog(mWXSDKInstance.getContext());
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setInputHint(placeholder);
            dialog.setInputLimitNb(charLimitLength);
            dialog.setCancelBtn(cancelButtonTitle);
            dialog.setConfirmBtn(confirmButtonTitle);
            dialog.setOnCertainButtonClickListener(new PromptDialog.OnCertainButtonClickListener() {
                @Override
                public void onConfirmButtonClick(String content) {
                    Map data = new HashMap();
                    data.put("type", "confirm");
                    data.put("content", content);

                    successCallback(success, null, data);
                }

                @Override
                public void onCancleButtonClick() {
                    // Cancel and dismissal send an empty content string, so the data always has
                    // both keys.
                    Map data = new HashMap();
                    data.put("type", "cancel");
                    data.put("content", "");

                    successCallback(success, null, data);
                }

                @Override
                public void onDismissListener() {
                    Map data = new HashMap();
                    data.put("type", "cancel");
                    data.put("content", "");

                    successCallback(success, null, data);
                }
            });
            dialog.show();

        } catch (Exception e) {

            Log.w(TAG, "showPrompt", e);
            failureCallback(failure, e.getMessage(), null);
        }
    }

}
