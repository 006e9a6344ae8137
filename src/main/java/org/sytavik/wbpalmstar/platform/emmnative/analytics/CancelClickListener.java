/*
 * Handles the neutral cancel button of the download dialog. It flags the download as cancelled,
 * dismisses the dialog, releases the shared HTTP client and stream, and then shows a retry prompt:
 * the positive button restarts through RetryClickListener and the negative button wakes the lock
 * waiter through RetryCancelListener.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import org.sytavik.wbpalmstar.platform.emmnative.NativeLog;

final class CancelClickListener implements DialogInterface.OnClickListener {
  final DownloadDialog dialog;

  CancelClickListener(DownloadDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, final int which) {
    dialog.cancelled = true;
    NativeLog.info("EMMDownloadDialog", "stopDownload");
    dialog.dismiss();
    // Each field is set to null after release, so the handler's stop code, which repeats this
    // cleanup, skips it. A failure here is only printed, and the prompt below still appears.
    try {
      if (dialog.httpClient != null) {
        dialog.httpClient.getConnectionManager().shutdown();
        dialog.httpClient = null;
      }
      if (dialog.stream != null) {
        dialog.stream.close();
        dialog.stream = null;
      }
    } catch (Exception e) {
      ThrowableExtension.printStackTrace(e);
    }
    new AlertDialog.Builder(dialog.context).setMessage("下载失败").setTitle("提示")
        .setCancelable(false).setPositiveButton("重新下载", new RetryClickListener(dialog))
        .setNegativeButton("暂不更新", new RetryCancelListener(dialog)).show();
  }
}
