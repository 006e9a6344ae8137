/*
 * Re-applies the network hooks whenever a connectivity broadcast arrives while a network is
 * active.
 */
package com.nq.sandboxImpl.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nq.sandboxImpl.network.HookNetworkUtil;
import com.nq.sandboxImpl.util.Logger;

public final class NetworkChangedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger.debug("NetworkChangedReceiver", "==onReceive==");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network, for example right after a disconnect, the hooks are not
            // re-applied; only a live connection triggers hookNetwork.
            if (networkInfo != null) {
                Logger.debug("NetworkChangedReceiver", "==onReceive==networkChanged==" + networkInfo);
                HookNetworkUtil.hookNetwork();
            }
        }
    }
}
