/*
 * Starts a config fetch with an empty appId when the SDK's timer alarm fires or the resume action
 * arrives.
 */
package com.nq.configsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nq.configsdk.impl.ConfigManager;
import com.nq.configsdk.util.Logger;

public final class ConfigReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.logDebug("ConfigSDKReceiver", "action = " + action);

        if ("load_config_timer_broadcast".equals(action) || "com.nq.sandbox.resume.load.config".equals(action)) {
            ConfigManager.init(context);
            // The empty appId sends the result down FetchCallback's sandbox path, which may
            // reschedule the timer and broadcasts the config.
            ConfigManager.getInstance().fetchAppConfigs("", new ConfigFetchListener(this));
        }
    }
}
