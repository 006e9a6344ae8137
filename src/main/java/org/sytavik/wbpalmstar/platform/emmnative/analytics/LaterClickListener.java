/*
 * Handles the negative button of the completion prompt by waking one thread waiting on the
 * dialog's lock, if a lock was given.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.content.DialogInterface;

final class LaterClickListener implements DialogInterface.OnClickListener {
  final DownloadDialog dialog;
  
  LaterClickListener(DownloadDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, final int which) {
    if (dialog.lock != null) {
      // notify is only legal while holding the lock's monitor.
      synchronized (dialog.lock) {
        dialog.lock.notify();
      }
    }
  }
}
