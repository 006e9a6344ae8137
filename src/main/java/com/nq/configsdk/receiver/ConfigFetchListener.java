/*
 * Listener for fetches started by ConfigReceiver; both outcomes are only logged, and neither
 * method uses the stored receiver.
 */
package com.nq.configsdk.receiver;

import com.nq.configsdk.api.ConfigService;
import com.nq.configsdk.util.Logger;

final class ConfigFetchListener implements ConfigService.FetchListener {
    private ConfigReceiver receiver;

    ConfigFetchListener(ConfigReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onSuccess(String jsonResult) {
        Logger.logDebug("ConfigSDKReceiver", "fetchAppConfigs success");
    }

    @Override
    public final void onFailure(int errorCode, String errorMsg) {
        Logger.logDebug("ConfigSDKReceiver", "fetchAppConfigs failed");
    }
}
