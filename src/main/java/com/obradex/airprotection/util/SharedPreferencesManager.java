/*
 * Wraps one private preferences file as string key-value storage; build returns a fresh wrapper on
 * each call, all over the same file, and writes are applied asynchronously.
 */
package com.obradex.airprotection.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obradex.airprotection.App;

/**
 * 本地键值存储(所有值按字符串保存)
 */
public class SharedPreferencesManager {

    private static final String NAME = "air_protection";
    private static final String COOKIE = "cookie";
    private final SharedPreferences sp;

    private SharedPreferencesManager() {
        sp = App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesManager build() {
        return new SharedPreferencesManager();
    }

    /**
     * 未保存时返回 ""
     */
    public String get(String key) {
        return sp.getString(key, "");
    }

    public void set(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * 未保存或不是数字时返回 0
     */
    public Long getLong(String key) {
        // Trims first, so " 42 " reads as 42; an empty or non-numeric value becomes 0.
        try {
            return Long.valueOf(get(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getCookie() {
        return get(COOKIE);
    }

    public void setCookie(String cookie) {
        set(COOKIE, cookie);
    }

    /**
     * Removes every key in the file, the cookie included.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
