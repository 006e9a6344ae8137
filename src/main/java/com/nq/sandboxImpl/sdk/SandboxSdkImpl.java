/*
 * Keeps one lazily created SandboxSdkImpl as the Callback2 target and passes the sandbox context
 * through from H. execute() kills the current process at once, with no cleanup step before it.
 */
package com.nq.sandboxImpl.sdk;

import android.content.Context;
import android.os.Process;

import com.nq.sandbox.callback.Callback2;
import com.nq.sandboxImpl.jni.H;
import com.nq.sandboxImpl.util.Logger;

/**
 * The sandbox SDK: its context is the one the sandbox was started with (H.getInstance, behind the
 * native licence check); execute() ends the app, as a remote disable asks.
 */
public final class SandboxSdkImpl implements Callback2 {
    private static SandboxSdkImpl instance;

    /**
     * synchronized so that two threads making the first call cannot create two instances.
     */
    public static synchronized SandboxSdkImpl getInstance() {
        if (instance == null) {
            instance = new SandboxSdkImpl();
        }
        return instance;
    }

    public static Context getContext() {
        return H.getContext();
    }

    @Override
    public void execute() {
        Logger.info("SandboxSdkImpl", "==app disabled, exit==");
        Process.killProcess(Process.myPid());
    }
}
