/*
 * Routes screenshot-related broadcasts either to a stored enable flag or to starting and stopping
 * ScreenshotObserver.
 */
package com.nq.sandbox.feature;

import android.content.Context;
import android.content.Intent;

import com.nq.sandboxImpl.sdk.screenshot.ScreenshotObserver;
import com.nq.sandboxImpl.util.Logger;

public final class ScreenshotController {

    private static boolean enabled = true; // default value

    public static void setEnable(boolean enabled) {
        Logger.debug("Screenshot", "setEnable: " + String.valueOf(enabled));
        ScreenshotController.enabled = enabled;
    }

    /**
     * true starts observing with the given context and false stops it; this class stores no record
     * of the choice.
     */
    public static void setCaptureStatEnabled(boolean enable, Context context) {
        if (enable) {
            ScreenshotObserver.startObserving(context);
        } else {
            ScreenshotObserver.stopObserving();
        }
    }

    public static void onBroadcastReceived(Intent intent, Context context) {
        // The prefixes end in a dot and are matched with contains, so an action with any suffix
        // matches. A null action throws, and an action matching neither prefix does nothing.
        if (intent.getAction().contains("com.nq.sandbox.action.ENABLE_SCREENSHOT.")) {
            boolean enabled = intent.getBooleanExtra("enableScreenshot", true);
            Logger.debug("Screenshot", "broadcastReceiverCallback: " + String.valueOf(enabled));
            setEnable(enabled);
        } else if (intent.getAction().contains("com.nq.sandbox.action.ENABLE_CAPTURESTAT.")) {
            boolean enabled = intent.getBooleanExtra("enableCaptureStat", true);
            setCaptureStatEnabled(enabled, context);
        }
    }
}
