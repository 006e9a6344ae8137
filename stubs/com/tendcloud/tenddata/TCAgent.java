// Stand-in for the TalkingData analytics agent (a service, not served): writes each call to Logcat.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Nothing is stored or sent here. The real agent uploads these events and page times to the
 * TalkingData service.
 */
public class TCAgent {
    private static final String TAG = "TCAgent";

    public static void init(Context context, String appId, String channelId) {
        Log.i(TAG, "init " + appId + " " + channelId);
    }

    public static void setGlobalKV(String key, Object value) {
        Log.i(TAG, "setGlobalKV " + key + "=" + value);
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, String eventLabel) {
        Log.i(TAG, "onEvent " + eventId + " " + eventLabel);
    }

    public static void onEvent(Context context, String eventId, String eventLabel, Map<String, ?> data) {
        Log.i(TAG, "onEvent " + eventId + " " + eventLabel + " " + data);
    }

    public static void onPageStart(Context context, String pageName) {
        Log.i(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i(TAG, "onPageEnd " + pageName);
    }
}
