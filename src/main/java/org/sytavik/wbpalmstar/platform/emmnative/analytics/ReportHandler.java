/*
 * Runs on the main looper and carries out UI-side actions requested by AnalyticsThread, keyed by
 * message code. Code 0 restarts verification and shows the progress dialog, 3 dismisses the
 * thread's alertDialog, 4 hides the progress dialog and keeps it hidden, and 1, 2 and 5 only log.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.sytavik.wbpalmstar.platform.emmnative.NativeLog;

final class ReportHandler extends Handler {
    final AnalyticsThread owner;

    ReportHandler(AnalyticsThread owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Setting threadIndex to -1 and running to true makes the worker loop verify
                // again, and clearing waitingForDismiss releases waitForDismiss; showingProgress
                // is set first so showProgressDialog actually shows the dialog.
                owner.manager.threadIndex = -1;
                AnalyticsThread.showingProgress = true;
                owner.running = true;
                owner.showProgressDialog();
                owner.waitingForDismiss = false;
                NativeLog.info("EMM", "case0");
                break;
            case 1:
                String[] argStrings = ((String) msg.obj).split(",");
                NativeLog.info("EMM", "case1");
                break;
            case 2:
                NativeLog.info("EMM", "case2");
                break;
            case 3:
                if (owner.alertDialog != null) {
                    owner.alertDialog.dismiss();
                }
                NativeLog.info("EMM", "case3");
                break;
            case 4:
                // Clearing showingProgress stops later showProgressDialog calls from reopening the
                // dialog until message 0 sets it again.
                AnalyticsThread.showingProgress = false;
                if (owner.progressDialog != null) {
                    owner.progressDialog.dismiss();
                }
                NativeLog.info("EMM", "case4");
                break;
            case 5:
                String[] inArray = ((String) msg.obj).split(";");
                NativeLog.info("EMM", "case5");
                break;
            default:
                break;
        }
    }
}
