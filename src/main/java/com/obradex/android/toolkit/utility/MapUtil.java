package com.obradex.android.toolkit.utility;

import android.util.Log;

import java.util.Map;

@SuppressWarnings("all")
public class MapUtil {
    private static final String TAG = "MapUtil";

    /**
     * A missing key and a key mapped to null both give null. The cast is unchecked, so a wrong T
     * fails where the caller uses the result.
     */
    public static <T> T getValue(String key, Map map) {
        try {
            if (map != null && map.containsKey(key)) {
                Object value = map.get(key);
                return (T) ((value != null) ? value : null);
            }
        } catch (Exception e) {
            Log.w(TAG, "getValue", e);
        }
        return null;
    }

    public static <T> T getValue(String key, Map map, T defaultValue) {
        T value = defaultValue;
        try {
            if (map != null && map.containsKey(key)) {
                Object tmp = map.get(key);
                if (tmp != null) {
                    // The stored value wins only when it is an instance of defaultValue's class.
                    // An Integer with an Integer default is returned, but an Integer with a Long
                    // default gives the default.
                    value = (defaultValue != null) ? (T) ((defaultValue.getClass().isInstance(tmp)) ? tmp : defaultValue)
                            : (T) tmp;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "getValue", e);
            // After an exception the result is null, not the default.
            value = null;
        }
        return value;
    }

    public static <T> T getValue(String key, Map map, Class<T> clazz) {
        try {
            if (map != null && map.containsKey(key)) {
                Object value = map.get(key);
                if (value != null && clazz != null) {
                    // Returned only when the value is an instance of clazz.
                    // Otherwise the mismatch is logged and null is returned.
                    if (clazz.isInstance(value)) {
                        return (T) value;
                    }
                    Log.w(TAG, "value is not assignable from " + clazz.getName());
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "getValue", e);
        }
        return null;
    }

    public static <T> T getValue(String key, Map map, Class<T> clazz, T defaultValue) {
        T value = defaultValue;
        try {
            if (map != null && map.containsKey(key)) {
                Object tmp = map.get(key);
                if (tmp != null) {
                    // A non-null clazz decides on its own. Without it, defaultValue's class is
                    // used, and if both are null the result is null.
                    value = (clazz != null) ? (T) ((clazz.isInstance(tmp)) ? tmp: defaultValue)
                            : (T) ((defaultValue != null && defaultValue.getClass().isInstance(tmp)) ? tmp : defaultValue);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "getValue", e);
            value = null;
        }
        return value;
    }
}
