/*
 * Reports whether the device counts as rooted by starting a process, writing exit to its input and
 * waiting for it to end.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.util.Log;

import java.io.DataOutputStream;

public final class RootChecker {

    static boolean enabled = true;

    /**
     * Returns true only when the process starts, accepts the write and is waited on without an
     * exception; any failure is logged as a warning and gives false. synchronized keeps concurrent
     * checks from running side by side.
     */
    public static synchronized boolean isRooted() {
        Log.i("emmlog_Native", "getRootStatus");
        Process process = null;
        DataOutputStream os = null;
        boolean rootStatus = false;
        try {
            process = Runtime.getRuntime().exec("");
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes("exit\n");
            os.flush();
            process.waitFor();
            rootStatus = true;
        } catch (Exception e) {
            Log.w("*** DEBUG ***", "Unexpected error - Here is what I know: " + e.getMessage());
        } finally {
            // The stream is closed and the process destroyed whatever the outcome, so no child
            // process is left running.
            try {
                if (os != null) {
                    os.close();
                }
                if (process != null) {
                    process.destroy();
                }
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }
        Log.i("emmlog_Native", "rootStatus is " + rootStatus);
        return rootStatus;
    }

}
