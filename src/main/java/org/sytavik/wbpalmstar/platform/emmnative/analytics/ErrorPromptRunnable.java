/*
 * Builds the two-button error dialog on whatever thread runs it, and either routes the answer back
 * to the owning AnalyticsThread's handler or ends the process.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;

/**
 * Network or server error during verification: Restart sends ReportHandler message 0, which
 * verifies again and releases the thread waiting in waitForDismiss; Exit kills the process.
 */
final class ErrorPromptRunnable implements Runnable, DialogInterface.OnClickListener {
    final AnalyticsThread owner;

    ErrorPromptRunnable(AnalyticsThread owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The dialog is not cancelable, so Back cannot close it and one of the two buttons must be
        // chosen.
        new AlertDialog.Builder(owner.context).setTitle(LocaleStrings.networkError)
                .setMessage(LocaleStrings.networkErrorMessage).setCancelable(false)
                .setPositiveButton(LocaleStrings.restartButton, this)
                .setNegativeButton(LocaleStrings.exitButton, this).show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            owner.handler.sendEmptyMessage(0);
        } else {
            Process.killProcess(Process.myPid());
        }
    }
}
