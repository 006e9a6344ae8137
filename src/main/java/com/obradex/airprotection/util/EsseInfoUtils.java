/*
 * Caches the app's version name in a static field; initInfo must run first, and until then, or
 * when the package lookup fails, getVersionName returns an empty string.
 */
package com.obradex.airprotection.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用基本信息
 */
public class EsseInfoUtils {

    private static String versionName = "";

    public static void initInfo(Context context) {
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
    }

    public static String getVersionName() {
        return versionName;
    }
}
