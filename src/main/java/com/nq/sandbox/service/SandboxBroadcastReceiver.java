/*
 * Turns each incoming broadcast into one call on a sandbox control. A media-mounted action
 * refreshes the native card list through H. Any other action is cut down to its NAME part and
 * matched against a fixed set of names. Every handler reads its settings from the intent itself,
 * so the receiver keeps no state of its own and handles broadcasts in whatever order the system
 * delivers them.
 */
package com.nq.sandbox.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nq.sandbox.control.CoralController;
import com.nq.sandbox.feature.CoralShare;
import com.nq.sandbox.feature.ScreenshotController;
import com.nq.sandboxImpl.jni.H;
import com.nq.sandboxImpl.util.Logger;

/**
 * Registered by H once the sandbox runs: hands each policy broadcast
 * (com.nq.sandbox.action.NAME.package) to the control that reads its extra, and tells the native
 * side about a mounted card. Actions without a control here are only logged.
 */
public final class SandboxBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // String.valueOf turns a null action into the text "null", so the checks below never meet
        // a null, and such an intent matches no branch.
        String action = String.valueOf(intent.getAction());
        Logger.debug("SandboxBroadcastReceiver", "==onReceive==" + action);
        if ("android.intent.action.MEDIA_MOUNTED".equals(action)) {
            H.JniUpdateSdcards();
            return;
        }
        // Example: com.nq.sandbox.action.ENABLE_MIC.pkg loses its prefix and becomes
        // ENABLE_MIC.pkg; the next line cuts at the first dot to leave ENABLE_MIC. replace removes
        // every occurrence of the prefix, not only a leading one.
        String name = action.replace("com.nq.sandbox.action.", "");
        // With no dot, the whole remainder is the name. An action that lacked the prefix keeps its
        // own text up to its first dot and matches no branch unless that text equals a listed
        // name.
        name = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
        if ("SHARE_CUT".equals(name)) {
            CoralController.readShareCutExtra(intent);
        } else if ("ENABLE_NETWORK".equals(name)) {
            CoralController.readEnableNetworkExtra(intent);
        } else if ("ENABLE_CAMERA".equals(name)) {
            CoralController.readEnableCameraExtra(intent);
        } else if ("ENABLE_SHARE".equals(name)) {
            CoralShare.onBroadcastReceived(intent);
        } else if ("ENABLE_MIC".equals(name)) {
            CoralController.readEnableMicExtra(intent);
        } else if ("ENABLE_BLUETOOTH".equals(name)) {
            CoralController.readEnableBluetoothExtra(intent);
        } else if ("ENABLE_SCREENSHOT".equals(name) || "ENABLE_CAPTURESTAT".equals(name)) {
            ScreenshotController.onBroadcastReceived(intent, context);
        } else if ("ENABLE_LOCATION".equals(name)) {
            CoralController.readEnableLocationExtra(intent);
        } else if ("ENABLE_MEDIASTORE".equals(name)) {
            CoralController.readEnableMediaStoreExtra(intent);
        } else if ("ENABLE_CALL".equals(name)) {
            CoralController.readEnableCallExtra(intent);
        } else if ("ENABLE_SMS".equals(name)) {
            CoralController.readEnableSmsExtra(intent);
        } else if ("ENABLE_CALLLOGS".equals(name)) {
            CoralController.readEnableCalllogsExtra(intent);
        } else if ("ENABLE_CONTACTS".equals(name)) {
            CoralController.readEnableContactsExtra(intent);
        } else if ("ENABLE_LINENUMBER".equals(name)) {
            CoralController.readEnableLineNumberExtra(intent);
        }
    }
}
