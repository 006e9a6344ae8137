/*
 * Converts objects to and from JSON text with Gson and checks the top-level shape of JSON strings.
 * Serialisation and deserialisation each build a fresh Gson with custom adapter factories and run
 * through an instrumentation wrapper, and convert chains the two to copy an object into another
 * class. Every method reports failure by logging and returning null or false instead of throwing.
 */
package com.obradex.android.toolkit.utility;

import android.util.Log;

import com.obradex.android.toolkit.json.BundleTypeAdapterFactory;
import com.obradex.android.toolkit.json.MapTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
@SuppressWarnings("all")
public class JsonUtil {
    private static final String TAG = "JsonUtil";

    public static String parseJson(Object data) {
        if (data == null) {
            return null;
        } else {
            try {
                // Only the bundle factory is registered here, while parseBean also registers the
                // map factory.
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new BundleTypeAdapterFactory()).create();
                String res = NBSGsonInstrumentation.toJson(gson, data);
                return res;
            } catch (Exception e) {
                Log.w(TAG, "parseJson: 对象转JSON字符串出错[" + data.getClass().getName() + "]", e);
                return null;
            }
        }
    }

    public static <T> T parseBean(String str, Class<T> clazz) {
        try {
            // Null or empty text and a null class return before the try body can fail, so the
            // catch's clazz.getName() is only reached with a class.
            if (StringUtil.isEmpty(str) || clazz == null) {
                return null;
            }

            return NBSGsonInstrumentation.fromJson(new GsonBuilder().registerTypeAdapterFactory(new BundleTypeAdapterFactory()).registerTypeAdapterFactory(new MapTypeAdapterFactory()).create(), str, clazz);
        } catch (Exception e) {
            Log.w(TAG, "parseBean: JSON字符串转对象出错[" + str + "," + clazz.getName() + "]", e);
            return null;
        }
    }

    public static <T> T convert(Object src, Class<T> clazz) {
        if (src == null || clazz == null) {
            return null;
        }

        try {
            // Round-trips through JSON text, so the copy holds only what that text carries; a null
            // from parseJson is caught by parseBean's empty check and gives null.
            return parseBean(parseJson(src), clazz);
        } catch (Exception e) {
            Log.w(TAG, "convert: JSON字符串转对象出错[" + src.getClass().getName() + "," + clazz.getName() + "]", e);
        }
        return null;
    }

    public static boolean isJsonObject(String str) {
        boolean result = false;
        try {
            if (!StringUtil.isEmpty(str)) {
                // Null or empty input skips parsing and stays false; malformed text throws into
                // the catch and also gives false.
                result = new JsonParser().parse(str).isJsonObject();
            }
        } catch (Exception e) {
            Log.w(TAG, "isJsonObject: JSON字符串转对象出错[" + str + "]", e);
        }
        return result;
    }

    public static boolean isJsonArray(String str) {
        boolean result = false;
        try {
            if (!StringUtil.isEmpty(str)) {
                result = new JsonParser().parse(str).isJsonArray();
            }
        } catch (Exception e) {
            Log.w(TAG, "isJsonArray: JSON字符串转对象出错[" + str + "]", e);
        }
        return result;
    }

    public static boolean isJsonNull(String str) {
        boolean result = false;
        try {
            if (!StringUtil.isEmpty(str)) {
                // The text "null" parses to a JSON null and gives true; an empty string gives
                // false because it is never parsed.
                result = new JsonParser().parse(str).isJsonNull();
            }
        } catch (Exception e) {
            Log.w(TAG, "isJsonNull: JSON字符串转对象出错[" + str + "]", e);
        }
        return result;
    }
}
