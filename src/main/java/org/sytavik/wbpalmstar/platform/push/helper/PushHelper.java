/*
 * Stores push data per app id and keeps a flag that init sets.
 */
package org.sytavik.wbpalmstar.platform.push.helper;

import android.content.Context;

import org.sytavik.wbpalmstar.platform.emmnative.WWidgetData;

/**
 * Push registration after a successful verification: keeps the push settings the server sent for
 * this app (prefs "push", key appId) for the push channel to use.
 */
public final class PushHelper {
    static boolean initialized = false;

    public static void init() {
        initialized = true;
    }

    public static void register(WWidgetData widgetData, Context context, String pushData) {
        // String.valueOf files a null appId under "null"; a later call for the same app overwrites
        // the earlier data, and commit writes synchronously.
        context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putString(String.valueOf(widgetData.appId), pushData).commit();
    }
}
