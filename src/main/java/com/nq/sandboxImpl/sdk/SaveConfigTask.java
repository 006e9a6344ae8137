/*
 * Writes a received config string to sandboxConfig.cfg in the external cache directory, then
 * applies it with executeConfig as a non-local load.
 */
package com.nq.sandboxImpl.sdk;

import android.content.Context;

import com.nq.sandboxImpl.util.Logger;

import java.io.File;
import java.io.FileOutputStream;

final class SaveConfigTask implements Runnable {
    private Context context;
    private String config;
    private SandboxConfigReceiver receiver;

    SaveConfigTask(SandboxConfigReceiver receiver, Context context, String config) {
        this.receiver = receiver;
        this.context = context;
        this.config = config;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String config = this.config;
        try {
            Logger.debug("SandboxConfigManager", "==saveConfig2Local==");
            File tmpFile = new File(context.getExternalCacheDir(), "sandboxConfig.cfg");
            if (!tmpFile.exists()) {
                tmpFile.createNewFile();
            }
            // FileOutputStream truncates any existing file, so the cache holds only the latest
            // config.
            FileOutputStream fos = new FileOutputStream(tmpFile);
            fos.write(config.getBytes());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // A failed write, including one from a null config, is only logged. executeConfig
            // still runs, and with a null config it does nothing.
            Logger.debug("SandboxConfigManager", "==saveConfig2Local exception===" + e);
        }

        // 执行容器配置
        SandboxConfigManager.executeConfig(config, false);
    }
}
