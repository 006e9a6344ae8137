/*
 * Calls the SDK singleton's execute(), scheduled 3000 ms after a config sets enableApp to 0.
 */
package com.nq.sandboxImpl.sdk;

final class ConfigRefreshTask implements Runnable {
    @Override
    public final void run() {
        SandboxSdkImpl.getInstance().execute();
    }
}
