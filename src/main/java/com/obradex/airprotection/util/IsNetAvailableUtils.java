/*
 * Decides whether the app should act offline: true when the caller's offline flag is set or the
 * active network is missing or not connected.
 */
package com.obradex.airprotection.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obradex.airprotection.App;

/**
 * 网络状态判断
 */
public class IsNetAvailableUtils {

    private static boolean isNetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as having no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 离线模式或者没有网络时返回 true
     */
    public static boolean getOfflineOrNoNet(boolean offline) {
        return offline || !isNetAvailable();
    }
}
