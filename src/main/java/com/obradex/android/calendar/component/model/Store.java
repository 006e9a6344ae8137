/*
 * Persists one JSON string in private SharedPreferences and reads it back. The preferences file
 * name and the key are the same string, so the setter and the getter must stay in step on both.
 */
package com.obradex.android.calendar.component.model;

import android.content.Context;
import android.content.SharedPreferences;

public class Store {
    /**
     * 缓存下载数据
     */
    public static void setCacheNetworkData(Context context, String json) {
        SharedPreferences SP = context.getSharedPreferences("com.obradex.mobile.androidmucalendar.calendarlibrary", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SP.edit();
        editor.putString("com.obradex.mobile.androidmucalendar.calendarlibrary",json);
        // commit writes synchronously, and its boolean result is dropped.
        editor.commit();
    }

    public static String getCacheNetworkData(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.obradex.mobile.androidmucalendar.calendarlibrary",Context.MODE_PRIVATE);
        // Returns an empty string when nothing has been stored yet.
        String json = sp.getString("com.obradex.mobile.androidmucalendar.calendarlibrary","");
        return json;
    }

}
