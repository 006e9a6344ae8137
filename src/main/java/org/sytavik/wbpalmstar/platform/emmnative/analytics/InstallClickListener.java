/*
 * Handles the positive button of the completion prompt. It dismisses the progress dialog, shows
 * the completion prompt again, and asks the system to open the downloaded file with the MIME type
 * derived from the download URL.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import org.sytavik.wbpalmstar.platform.emmnative.NativeLog;

final class InstallClickListener implements DialogInterface.OnClickListener {
  final DownloadDialog dialog;
  
  InstallClickListener(DownloadDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, final int which) {
    NativeLog.info("EMMDownloadDialog", "downloadDone");
    dialog.dismiss();
    NativeLog.info("EMMDownloadDialog", "showDialogInstallAPK: " + "更新包下载完成");
    new AlertDialog.Builder(dialog.context).setMessage("更新包下载完成").setTitle("提示")
        .setCancelable(false)
        .setPositiveButton("安装更新", new InstallClickListener(dialog))
        .setNegativeButton("暂不更新", new LaterClickListener(dialog)).show();
    Intent intent = new Intent("android.intent.action.VIEW");
    String str = dialog.downloadFile.getAbsolutePath();
    Uri uri = Uri.parse(str);
    // An absolute path such as "/sdcard/x.apk" parses with no scheme, so it is turned into a file
    // URI instead.
    if (uri.getScheme() == null) {
      uri = Uri.fromFile(new File(str));
    }
    intent.setDataAndType(uri, dialog.mimeType);
    // Required when starting an activity from a context that may not be an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      dialog.getContext().startActivity(intent);
    } catch (Exception e) {
      ThrowableExtension.printStackTrace(e);
      dialog.handler.sendMessage(dialog.handler.obtainMessage(-2, "未找到可执行的应用"));
    }
  }
}
