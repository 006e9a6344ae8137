/*
 * Shows the update offer and passes the shared lock on, so whichever path the user takes ends with
 * one notify on it.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Offers the update the server names. Update downloads it in a DownloadDialog, whose buttons
 * release the lock; Later releases the lock (the verifying thread waits on it) at once.
 */
final class UpdatePromptRunnable implements Runnable, DialogInterface.OnClickListener {
    final AnalyticsThread owner;
    private final String title, version, url;
    /**
     * The monitor a waiting thread blocks on; only a notify on this same object releases it.
     */
    private final Object lock;

    UpdatePromptRunnable(AnalyticsThread owner, String title, String version, String url, Object lock) {
        this.owner = owner;
        this.title = title;
        this.version = version;
        this.url = url;
        this.lock = lock;
    }

    @Override
    public final void run() {
        // The version text is the message body; with no cancel, one of the buttons must be chosen.
        new AlertDialog.Builder(owner.context).setTitle(title).setMessage(version)
                .setCancelable(false).setPositiveButton("更新", this)
                .setNegativeButton("暂不更新", this).show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            new DownloadDialog(owner.context, url, lock).show();
        } else {
            // notify must run while holding the lock's monitor, or it throws
            // IllegalMonitorStateException; it wakes one waiter.
            synchronized (lock) {
                lock.notify();
            }
        }
    }
}
