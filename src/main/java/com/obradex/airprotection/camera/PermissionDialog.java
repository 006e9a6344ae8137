/*
 * Explains why permissions are needed; on confirmation it asks for them again on behalf of the
 * host activity, and on cancel it only shows a short toast. newInstance puts every input into the
 * fragment arguments and onCreateDialog reads them back, so the values survive the fragment being
 * re-created.
 */
package com.obradex.airprotection.camera;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

/**
 * 说明为什么需要权限, 确定后再次申请, 取消则提示未授权
 */
public class PermissionDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "message";
    private static final String ARG_PERMISSIONS = "permissions";
    private static final String ARG_REQUEST_CODE = "request_code";
    private static final String ARG_NOT_GRANTED_MESSAGE = "not_granted_message";

    /**
     * message and notGrantedMessage are string resource ids, passed straight to setMessage and
     * Toast.makeText. requestCode is returned with the outcome to the activity's
     * onRequestPermissionsResult.
     */
    public static PermissionDialog newInstance(int message, String[] permissions, int requestCode, int notGrantedMessage) {
        PermissionDialog dialog = new PermissionDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        args.putStringArray(ARG_PERMISSIONS, permissions);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putInt(ARG_NOT_GRANTED_MESSAGE, notGrantedMessage);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // OK passes the stored permissions and request code to ActivityCompat.requestPermissions
        // on the activity, not the fragment, so the activity receives the result. Cancel requests
        // nothing.
        return new AlertDialog.Builder(getActivity())
                .setMessage(args.getInt(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        ActivityCompat.requestPermissions(getActivity(),
                                args.getStringArray(ARG_PERMISSIONS), args.getInt(ARG_REQUEST_CODE)))
                .setNegativeButton(android.R.string.cancel, (dialog, which) ->
                        Toast.makeText(getActivity(), args.getInt(ARG_NOT_GRANTED_MESSAGE), Toast.LENGTH_SHORT).show())
                .create();
    }
}
