/*
 * Handles the negative button of the failure prompt by waking one thread waiting on the dialog's
 * lock. With a null lock it does nothing.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.content.DialogInterface;

final class RetryCancelListener implements DialogInterface.OnClickListener {
  final DownloadDialog dialog;
  
  RetryCancelListener(DownloadDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, final int which) {
    if (dialog.lock != null) {
      // Holding the monitor is required for notify; otherwise it throws
      // IllegalMonitorStateException.
      synchronized (dialog.lock) {
        dialog.lock.notify();
      }
    }
  }
}
