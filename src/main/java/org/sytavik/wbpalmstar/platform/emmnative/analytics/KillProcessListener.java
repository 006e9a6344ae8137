/*
 * Positive-button handler for the offline prompt that ends the app by killing its own process; the
 * stored owner is never consulted.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.content.DialogInterface;
import android.os.Process;

final class KillProcessListener implements DialogInterface.OnClickListener {
    final ExitPromptRunnable owner;

    KillProcessListener(ExitPromptRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Process.killProcess(Process.myPid());
    }
}
