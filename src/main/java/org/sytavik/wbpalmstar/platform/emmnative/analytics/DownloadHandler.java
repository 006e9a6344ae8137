/*
 * Turns the integer codes posted to the dialog's handler into UI actions on the handler's thread.
 * Progress values update the bar, and reaching 100 chains into a delayed completion step that
 * swaps the progress dialog for an install prompt. The negative codes show a toast, stop the
 * transfer, or offer a retry.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import org.sytavik.wbpalmstar.platform.emmnative.NativeLog;

final class DownloadHandler extends Handler {
  final DownloadDialog dialog;
  
  DownloadHandler(DownloadDialog dialog) {
    this.dialog = dialog;
  }

  // what: 0..100 progress, -1 done, -2 toast, -3 stop, -4 failed
  @Override
  public final void handleMessage(Message message) {
    // This runs before the branch tests, so negative codes also reach setProgress.
    dialog.setProgress(message.what);
    if (100 == message.what) {
      // Posts the done code one second later, so the full bar stays visible before the next branch
      // dismisses the dialog.
      sendEmptyMessageDelayed(-1, 1000);
    } else if (-1 == message.what) {
      NativeLog.info("EMMDownloadDialog", "downloadDone");
      dialog.dismiss();
      NativeLog.info("EMMDownloadDialog", "showDialogInstallAPK: " + "更新包下载完成");
      new AlertDialog.Builder(dialog.context).setMessage("更新包下载完成").setTitle("提示")
          .setCancelable(false)
          .setPositiveButton("安装更新", new InstallClickListener(dialog))
          .setNegativeButton("暂不更新", new LaterClickListener(dialog)).show();
    } else if (-2 == message.what) {
      // message.obj must be a String. InstallClickListener posts its failure text this way.
      Toast.makeText(dialog.getContext(), (String) message.obj, Toast.LENGTH_SHORT).show();
    } else if (-3 == message.what) {
      // Same teardown as CancelClickListener, but without the retry prompt.
      NativeLog.info("EMMDownloadDialog", "stopDownload");
      dialog.dismiss();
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
    } else if (-4 == message.what) {
      new AlertDialog.Builder(dialog.context).setMessage("下载失败").setTitle("提示")
          .setCancelable(false).setPositiveButton("重新下载", new RetryClickListener(dialog))
          .setNegativeButton("暂不更新", new RetryCancelListener(dialog)).show();
    }
  }
}
