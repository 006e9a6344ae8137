/*
 * Restarts a failed download on the same dialog. setupDownload resets the progress and the byte
 * counter, and show() starts a new download thread.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
  final DownloadDialog dialog;
  
  RetryClickListener(DownloadDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, final int which) {
    // Without a URL, nothing is restarted.
    if (dialog.url != null) {
      dialog.setupDownload(dialog.url);
      dialog.show();
    }
  }
}
