/*
 * Tracks a share mode and an optional whitelist, both updated from the shareFile extra of a
 * broadcast intent. A one-character extra is parsed as the mode alone and clears the whitelist.
 * Longer text is split at '|' into a mode and a comma-separated whitelist. Any failure while
 * parsing falls back to mode 2. The package name is read from H's context at class load and read
 * again by either update path while it is still null.
 */
package com.nq.sandbox.feature;

import android.content.Intent;
import android.os.Looper;

import com.nq.sandboxImpl.jni.H;
import com.nq.sandboxImpl.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CoralShare {
    /**
     * This mode applies until a broadcast arrives, and it is also the fallback when parsing fails.
     */
    private static int enableShare = 2;
    private static List whitelist = null;
    private static String packageName = null;
    private static List cachedList = null;
    private static Intent cachedIntent = null;
    private static List cachedGroups = null;
    private static ShareHandler shareHandler;

    static {
        shareHandler = new ShareHandler(Looper.getMainLooper());
        // A failure here is swallowed, leaving packageName null; setEnableShare and
        // onBroadcastReceived both retry while it is still null.
        try {
            packageName = H.getContext().getPackageName();
        } catch (Exception e) {
        }
    }

    public static void setEnableShare(int enableShare) {
        Logger.debug("CoralShare", "setEnableShare: " + String.valueOf(enableShare));
        CoralShare.enableShare = enableShare;
        // Setting the mode alone always drops any whitelist left by an earlier two-part message.
        whitelist = null;
        if (packageName == null) {
            packageName = H.getContext().getPackageName();
        }
    }

    public static void onBroadcastReceived(Intent intent) {
        String shareFile = intent.getStringExtra("shareFile");
        Logger.debug("CoralShare", "broadcastReceiverCallback: " + String.valueOf(shareFile));
        try {
            // A null extra throws here and is caught below, which ends in mode 2. For example, "0"
            // sets mode 0 with no whitelist.
            if (shareFile.length() == 1) {
                setEnableShare(Integer.parseInt(shareFile));
            } else {
                // format: "<mode>|<entry>,<entry>,..."
                String[] arr = shareFile.split("\\|");
                int enableShare = Integer.parseInt(arr[0]);
                // "1|a,b" gives mode 1 and the whitelist [a, b]. Text without '|', such as "12",
                // leaves arr with one element, so arr[1] throws and the catch sets mode 2.
                List whiteList = Arrays.asList(arr[1].split(","));
                Logger.debug("CoralShare", "setEnableShare with whitelist: " + String.valueOf(enableShare));
                if (packageName == null) {
                    packageName = H.getContext().getPackageName();
                }
                CoralShare.enableShare = enableShare;
                if (whiteList != null) {
                    Logger.debug("CoralShare", "setEnableShare whitelist: " + whiteList.toString());
                    if (CoralShare.whitelist == null) {
                        // Entries go into a separate ArrayList because Arrays.asList returns a
                        // fixed-size list backed by the split array; an existing whitelist is
                        // cleared and reused instead of replaced.
                        CoralShare.whitelist = new ArrayList();
                    } else {
                        CoralShare.whitelist.clear();
                    }
                    CoralShare.whitelist.addAll(whiteList);
                } else {
                    whitelist = null;
                }
            }
        } catch (Exception exc) {
            // setEnableShare also nulls the whitelist, so a failure leaves mode 2 with no
            // whitelist even if a new mode was already assigned above.
            setEnableShare(2);
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exc);
        }
    }

}
