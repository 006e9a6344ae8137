/*
 * Runs one HTTP GET on its own thread for a DownloadDialog and hands a successful response to
 * DownloadDialog.saveToFile. The client is kept on the dialog, and every failure ends in the
 * single catch.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.sytavik.wbpalmstar.platform.certificates.Http;

/**
 * Fetches the dialog's url into a file (DownloadDialog.saveToFile, which reports progress);
 * a failure that was not a cancel sends -4 (download failed).
 */
final class DownloadThread extends Thread {
    final DownloadDialog dialog;

    DownloadThread(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            dialog.httpClient = Http.getHttpsClient(60000);
            HttpGet get = new HttpGet(dialog.url);
            get.setHeader("User-Agent", DownloadDialog.USER_AGENT);
            HttpResponse response = dialog.httpClient.execute(get);
            // Any status other than 200 is thrown, so it takes the same failure path as a network
            // error.
            if (response.getStatusLine().getStatusCode() != 200) {
                throw new java.io.IOException("HTTP " + response.getStatusLine().getStatusCode());
            }
            DownloadDialog.saveToFile(dialog, response);
        } catch (Exception e) {
            // A failure after the dialog was cancelled sends nothing, so the user sees no failure
            // message after a cancel.
            if (!dialog.cancelled) {
                dialog.handler.sendEmptyMessage(-4);
            }
        }
    }
}
