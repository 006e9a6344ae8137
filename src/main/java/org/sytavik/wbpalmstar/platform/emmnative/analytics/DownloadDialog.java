/*
 * Runs a single file download behind a horizontal progress dialog. The constructor and every retry
 * go through setupDownload, which resets the counter and rebuilds the cancel button; show() then
 * starts a DownloadThread bound to this dialog. The download side fills in totalSize, stream and
 * downloadFile through saveToFile and posts percentages to handler. The listener classes in this
 * package read and clear the same package-visible fields.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;

import org.sytavik.wbpalmstar.platform.emmnative.NativeLog;

public final class DownloadDialog extends ProgressDialog {
	public static final String USER_AGENT = "Mozilla/5.0 (Linux; U; Android "
			+ Build.VERSION.RELEASE + "; en-us; " + Build.MODEL
			+ " Build/FRF91) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1";
	String url;
	HttpClient httpClient;
	public InputStream stream;
	int downloadedBytes;
	public long totalSize;
	public boolean cancelled;
	public File downloadFile;
	public String mimeType;
	Context context;
	/**
	 * Created in a field initializer with the no-argument Handler constructor, so it binds to the
	 * looper of the thread that constructs the dialog. Percentages posted from the download thread
	 * are handled on that thread.
	 */
	Handler handler = new DownloadHandler(this);
	/**
	 * Monitor notified by the two negative-button listeners. It may be null, in which case they do
	 * nothing.
	 */
	Object lock;

	public DownloadDialog(Context context, String url, Object lock) {
		super(context);
		setupDownload(url);
		this.context = context;
		this.lock = lock;
	}

	final void setupDownload(String url) {
		this.url = url;
		// The text after the last dot is used as it stands: "pkg.apk" gives "apk", while a URL
		// with no dot passes null to the lookup.
		this.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				url.lastIndexOf(".") < 0 ? null : url.substring(url
						.lastIndexOf(".") + 1));
		// Resetting the byte count and the bar here is what lets RetryClickListener reuse the same
		// dialog for another attempt.
		downloadedBytes = 0;
		setProgress(0);
		setIcon(ResourceHelper.resources.getIdentifier("icon", "drawable",
				ResourceHelper.packageName));
		setCancelable(false);
		setTitle("正在下载文件");
		setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		setMax(100);
		setButton(DialogInterface.BUTTON_NEUTRAL, "取消", new CancelClickListener(this));
	}

	@Override
	public final void show() {
		super.show();
		NativeLog.info("EMMDownloadDialog", "downloadUpgradePkg");
		// Every call starts a new thread, so each retry through RetryClickListener begins a fresh
		// download.
		new DownloadThread(this).start();
	}

	// Writes the response body to a temp file in external storage and reports progress to the handler.
	static void saveToFile(DownloadDialog dialog, HttpResponse response) throws IOException {
		NativeLog.info("EMMDownloadDialog", "saveToFile");
		dialog.stream = response.getEntity().getContent();
		if (dialog.stream != null) {
			// Content-Length is read only when no positive size was set already. Without either,
			// totalSize stays at zero or below.
			if (dialog.totalSize <= 0) {
				Header contentLengthHeader = response.getFirstHeader("Content-Length");
				String contentLengthString = contentLengthHeader == null ? null
						: contentLengthHeader.getValue();
				if (contentLengthString != null) {
					dialog.totalSize = Long.parseLong(contentLengthString);
				}
			}
			String fileNameExtension = MimeTypeMap.getSingleton()
					.getExtensionFromMimeType(dialog.mimeType);
			File path = Environment.getExternalStorageDirectory();
			File myExternalPath = new File(path.getAbsoluteFile()
					+ "/Download/");
			if (!myExternalPath.exists()) {
				myExternalPath.mkdirs();
			}
			// The suffix is "." plus the extension mapped back from mimeType, so a URL ending in
			// "apk" yields a ".apk" temp file.
			dialog.downloadFile = File.createTempFile(
					"/Download/", "."
							+ fileNameExtension, path);
			FileOutputStream localOutputStream = null;
			try {
				localOutputStream = new FileOutputStream(
						dialog.downloadFile);
				int byteCount = 0;
				byte[] arrayOfByte = new byte[3072];
				while ((byteCount = dialog.stream.read(arrayOfByte)) != -1) {
					localOutputStream.write(arrayOfByte, 0, byteCount);
					dialog.downloadedBytes += byteCount;
					// Percentage of totalSize reached so far: for example, 768000 of 3072000 bytes
					// gives 0.25 × 100 = 25. A value of 100 makes the handler schedule its
					// completion step.
					int progress = (int) ((dialog.downloadedBytes / (float) dialog.totalSize) * 100);
					dialog.handler.sendEmptyMessage(progress);
				}
				localOutputStream.close();
			} catch (Exception e) {
				if (localOutputStream != null) {
					localOutputStream.close();
				}
				throw e;
			}
			// When the size is unknown, the loop's percentages do not track completion, so
			// completion is signalled here with an explicit 100 once the stream ends.
			if (dialog.totalSize <= 0) {
				NativeLog.info("EMMDownloadDialog", "download finish --- downLoaderSise: "
						+ dialog.downloadedBytes);
				dialog.handler.sendEmptyMessage(100);
			}
		}
	}
}
