/*
 * Shows one fixed message in a titled dialog with no buttons, on the thread that runs it.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.app.AlertDialog;

/**
 * Shows a verification message (refusal, root, limits) in a dialog that cannot be cancelled; the
 * app stays behind it. ReportHandler message 3 dismisses it.
 */
final class ShowMessageRunnable implements Runnable {
    final AnalyticsThread owner;
    private final String message;

    ShowMessageRunnable(AnalyticsThread owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        // Kept in owner.alertDialog so the later dismiss can reach it; a second run replaces the
        // reference.
        owner.alertDialog = new AlertDialog.Builder(owner.context).setTitle(LocaleStrings.noticeTitle)
                .setMessage(message).setCancelable(false).show();
    }
}
