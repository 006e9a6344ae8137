/*
 * Turns a decoded server response into the listener result for one fetch. With an appId it
 * extracts that app's config. With an empty appId, which is what ConfigReceiver sends, it extracts
 * the sandbox config, adopts the server's pull interval by restarting the ConfigManager timer, and
 * broadcasts the config inside the app's own package. A result code other than 1 inside the
 * response becomes a listener failure.
 */
package com.nq.configsdk.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.nq.configsdk.net.callback.BaseCallback;
import com.nq.configsdk.api.ConfigService;
import com.nq.configsdk.util.ConfigUtil;
import com.nq.configsdk.util.Logger;

import java.util.regex.Pattern;

final class FetchCallback extends BaseCallback {
    private ConfigManager manager;

    private ConfigService.FetchListener listener;

    FetchCallback(ConfigManager manager, ConfigService.FetchListener listener) {
        this.manager = manager;
        this.listener = listener;

    }

    @Override
    public final void onSuccess(String response, String appId) {
        String jsonResult;
        // The response body carries its own result code, checked separately from the code 1 that
        // BaseCallback used to route the response here.
        int result = ConfigUtil.parseResponseResult(response);
        Logger.logDebug("ConfigSDKImpl", "doJsonPost onSuccess resultCode: " + result);

        if (result == 1) {
            if (!TextUtils.isEmpty(appId)) {
                jsonResult = ConfigUtil.parseAppConfig(appId, response);
                Logger.logDebug("ConfigSDKImpl", "===appId===" + appId + "  jsonResult:" + jsonResult);
            }
            // Sandbox集成
            else {
                jsonResult = ConfigUtil.parseSandboxConfig(response);
                String intervalTime = ConfigUtil.parsePullConfigInterval(response);
                Logger.logDebug("ConfigSDKImpl", "server interval time:" + intervalTime + "   local time: " + ConfigManager.refreshInterval);

                // The interval must be an optionally signed run of digits: "30" passes, while an
                // empty value or "30m" is only logged and the current timer stays.
                if (TextUtils.isEmpty(intervalTime) || !Pattern.compile("^[-\\+]?[\\d]*$").matcher(intervalTime).matches()) {
                    Logger.logDebug("ConfigSDKImpl", "===server interval time config error===");
                } else {
                    // The server value is in minutes: "30" becomes 30 * 60 * 1000 = 1800000 ms.
                    long updateTime = Integer.valueOf(intervalTime.trim()).intValue() * 60 * 1000;

                    // The alarm is rebuilt only when the interval differs, so repeated identical
                    // responses leave the schedule as it is; stopTimer runs first so the old alarm
                    // is cancelled.
                    if (ConfigManager.refreshInterval != updateTime) {
                        ConfigManager.refreshInterval = updateTime;
                        manager.stopTimer();
                        manager.startTimer();
                    }
                }
                Logger.logDebug("ConfigSDKImpl", "======doSandboxPolicy====send broadcast to sandbox sdk====");

                try {
                    // Restricting the broadcast to this app's package keeps the sandbox config
                    // JSON among the app's own receivers.
                    Intent jsonIntent = new Intent("com.nq.sandbox.execute.config");
                    jsonIntent.setPackage(ConfigManager.getContext().getPackageName());
                    jsonIntent.putExtra("KEY_SANDBOX_CONFIG", jsonResult);
                    ConfigManager.getContext().sendBroadcast(jsonIntent);
                } catch (Exception e) {
                    Logger.logError("ConfigSDKImpl", "==doSandboxPolicy exception==" + e);
                }
            }
            // Reached on both branches after any broadcast, and always on the main thread, because
            // BaseCallback delivers through a main-looper Handler.
            listener.onSuccess(jsonResult);
        } else {
            // The code passed on is the response's own result code, not an HTTP or transport code.
            listener.onFailure(result, "Server error");
        }

    }

    @Override
    public final void onFailure(int status, String errorMsg) {
        // Network, transport and HTTP failures mapped by BaseCallback go straight to the listener.
        Logger.logDebug("ConfigSDKImpl", "doJsonPost onFailed resultCode: " + status);
        this.listener.onFailure(status, errorMsg);
    }
}
