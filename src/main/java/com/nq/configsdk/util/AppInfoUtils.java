/*
 * Reads the running package's version name and code from the package manager. Each getter catches
 * any failure, logs it through Logger and returns its fallback, so callers never see an exception.
 */
package com.nq.configsdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Version of the app the config is fetched for ("" and 0 when the package can't be read).
 */
public final class AppInfoUtils {

    /**
     * Flag 0 requests no optional package data, because the getters need only the version fields.
     */
    private static PackageInfo packageInfo(Context context) throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static String getVersionName(Context context) {
        try {
            return packageInfo(context).versionName;
        } catch (Exception e) {
            Logger.logError("AppInfoUtils", "getVersionName exception:" + e);
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // The int versionCode field is the only version code read here.
            return packageInfo(context).versionCode;
        } catch (Exception e) {
            Logger.logError("AppInfoUtils", "getVersionCode exception:" + e);
            return 0;
        }
    }
}
