/*
 * Handles two broadcast actions: one carries a config string that is saved and applied on a new
 * thread, the other deletes the cached config.
 */
package com.nq.sandboxImpl.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nq.sandboxImpl.util.Logger;

public final class SandboxConfigReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.debug("SandboxConfigReceiver", "===onReceive===action:" + action);
        if ("com.nq.sandbox.execute.config".equals(action)) {
            String sandboxConfig = intent.getStringExtra("KEY_SANDBOX_CONFIG");
            Logger.debug("SandboxConfigReceiver", "===onReceive===sandboxConfig:" + sandboxConfig);
            // Runs off the main thread, where onReceive is called, because the task writes a file
            // and executeConfig may wipe app data.
            new Thread(new SaveConfigTask(SandboxConfigReceiver.this, context, sandboxConfig)).start();
        } else if ("com.nq.sandbox.clear.local.config".equals(action)) {
            SandboxConfigManager.clearLocalConfig(context);
        }
    }

}
