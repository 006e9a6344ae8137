/*
 * Lazily created singleton over the SharedPreferences file sandbox_sp in the sandbox context.
 * Setters commit synchronously and do nothing if no context existed at creation. Getters then
 * return an empty string or false, the same values returned for missing keys. The instance is
 * created once, so a context missing at first use stays missing for the process.
 */
package com.nq.sandboxImpl.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nq.sandboxImpl.sdk.SandboxSdkImpl;

public class SandboxPrefs {
    private static SandboxPrefs instance;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private String prefsFileName;

    /**
     * The prefs live in the sandbox's context; before the sandbox has started there is none, and
     * prefs and editor stay null.
     */
    private SandboxPrefs() {
        prefsFileName = "sandbox_sp";
        Context context = SandboxSdkImpl.getContext();
        if (null != context) {
            prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
    }

    public static SandboxPrefs getInstance(){
        if (instance == null) {
            synchronized (SandboxPrefs.class) {
                if (instance == null) {
                    instance = new SandboxPrefs();
                }
            }
        }
        return instance;
    }

    public final void setString(String key, String value) {
        if (null != editor) editor.putString(key, value).commit();
    }

    public final String getString(String key) {
        return null == prefs ? "" : prefs.getString(key, "");
    }
    public final void setBoolean(String key, boolean value) {
        if (null != editor) editor.putBoolean(key, value).commit();
    }

    public final boolean getBoolean(String key) {
        return null != prefs && prefs.getBoolean(key, false);
    }
}
