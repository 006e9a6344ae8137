/*
 * Lets JS subscribe to app locale changes. onAppLocaleChanged stores the success callback and, on
 * the first call only, registers one receiver for the locale action with the
 * LocalBroadcastManager. Each broadcast carrying a Locale extra is turned into a region and
 * language map and sent through the stored callback, which is kept alive for further changes. The
 * receiver is unregistered when the activity is destroyed.
 */
package com.obradex.android.weex.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.obradex.android.weex.base.WXBaseModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 类说明：全局生命周期监听
 */

public class MUApplicationGlobalListenerModule extends WXBaseModule {

    final String TAG = "WXAppStatusModule";
    /**
     * Senders must broadcast this action through LocalBroadcastManager and put the Locale as a
     * Serializable extra named "locale".
     */
    public static final String ACTION_APPLICATION_LOCALE_CHANGED = "com.obradex.mobile.android.intent.action.APPLICATION_LOCALE_CHANGED";

    private LocalBroadcastManager mBroadcastManager;
    private JSCallback mAppLocaleChangedCallback;
    private BroadcastReceiver mAppLocaleChangedReceiver;

    @JSMethod(uiThread = false)
    public void onAppLocaleChanged(@NonNull HashMap<String, Object> args, @Nullable JSCallback success, @Nullable JSCallback failure) {
        try {
            preExecute("onAppLocaleChanged", args);

            // Replaced on every call, so only the latest subscriber is notified. The single
            // receiver reads this field each time a broadcast arrives.
            mAppLocaleChangedCallback = success;

            // Keeps repeat calls from registering a second receiver for the same action.
            if (mAppLocaleChangedReceiver == null) {
                mAppLocaleChangedReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(@Nullable Context context, @Nullable Intent intent) {

                        // Broadcasts without the extra are ignored. An extra that is not a Locale
                        // makes the cast throw.
                        if (intent.hasExtra("locale")) {
                            Locale locale = (Locale) intent.getSerializableExtra("locale");

                            notifyAppLocaleChanged(locale);
                        }
                    }
                };

                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ACTION_APPLICATION_LOCALE_CHANGED);

                getBroadcastManager().registerReceiver(mAppLocaleChangedReceiver, intentFilter);
            }
        } catch (Exception e) {
            Log.e(TAG, "onAppLocaleChanged", e);
            failureCallback(failure, e.getMessage(), null);
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // mBroadcastManager is only set when a receiver is registered, so a null manager means
        // there is nothing to unregister.
        if (mBroadcastManager == null || mBroadcastManager == null)
            return;
        mBroadcastManager.unregisterReceiver(mAppLocaleChangedReceiver);
    }

    /**
     * Fetched lazily from the instance's context and cached, so unregistering later uses the same
     * manager.
     */
    private LocalBroadcastManager getBroadcastManager() {
        if (mBroadcastManager == null)
            mBroadcastManager = LocalBroadcastManager.getInstance(mWXSDKInstance.getContext());

        return mBroadcastManager;
    }

    /**
     * Example: Locale zh_CN gives data {locale: {region: "CN", language: "zh"}}. Nothing is sent
     * before a subscriber has called onAppLocaleChanged.
     */
    private void notifyAppLocaleChanged(@NonNull Locale locale) {
        if (mAppLocaleChangedCallback != null) {
            Map locale_map = new HashMap();
            locale_map.put("region", locale.getCountry());
            locale_map.put("language", locale.getLanguage());

            Map data = new HashMap();
            data.put("locale", locale_map);

            successCallbackAndKeepAlive(mAppLocaleChangedCallback, null, data);
        }
    }
}
