/*
 * Performs one HTTPS POST of the config request on a worker thread and reports the outcome through
 * BaseCallback.dispatch. The JSON is turned into bytes by ConfigUtil and sent as an octet stream.
 * The reply is read up to a size cap, passed through ConfigUtil.extractBody and then
 * decodeResponse, and dispatched as code 1 with the JSON text or as an error code. IOException is
 * caught and dispatched as 301; other exceptions are not caught here.
 */
package com.nq.configsdk.net;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nq.configsdk.net.callback.BaseCallback;
import com.nq.configsdk.util.ConfigUtil;
import com.nq.configsdk.util.Logger;
import com.nq.configsdk.util.SslUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@NBSInstrumented
final class JsonPostTask implements Runnable {

    private String requestJson;
    private String host;
    private BaseCallback callback;
    private String appId;

    JsonPostTask(String requestJson, String host, BaseCallback callback, String appId) {
        this.requestJson = requestJson;
        this.host = host;
        this.callback = callback;
        this.appId = appId;
    }

    @Override
    public final void run() {
        try {
            byte[] body = ConfigUtil.getRequestBytes(requestJson);
            // Only the host varies; the scheme and the path are fixed.
            String url = String.format("https://%1$s/cgi-bin/dynamic_parser.cgi", host);
            URL console = new URL(url);
            //启用SSL/TLS协议
            SslUtil.enableTls();

            // The connection is wrapped by the instrumentation helper before it is configured; the
            // cast holds because the URL is https.
            HttpURLConnection con = (HttpURLConnection) NBSInstrumentation.openConnection(console.openConnection());
            // 30-second connect and read timeouts; a timeout raises an IOException and is
            // dispatched as 301.
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setUseCaches(false);

            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "application/octet-stream");
            con.setRequestProperty("accept", "*/*");
            // Content-Length is the count of encoded bytes, not of JSON characters.
            con.setRequestProperty("Content-Length", String.valueOf(body.length));

            OutputStream output = con.getOutputStream();
            output.write(body);
            output.flush();
            output.close();
            // The body must be written and closed before getResponseCode, which completes the
            // request and waits for the status.
            int statusCode = con.getResponseCode();
            // Only status 200 is read; any other status, including other 2xx codes, is dispatched
            // as 201.
            if (statusCode == 200) {
                // Reading stops once the total reaches 10485760 bytes. The check follows each
                // write, so the result can pass the cap by up to 511 bytes, and any longer reply
                // is cut off.
                final int max = 10485760; //10M
                int total = 0;

                InputStream in = con.getInputStream();
                int read;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[512];

                while ((read = in.read(buffer, 0, 512)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                    if (total >= max) {
                        break;
                    }
                }
                in.close();
                byte[] data = out.toByteArray();
                // A reply with no bytes is dispatched as 301.
                if (data.length > 0) {
                    String outString = "";
                    for (int i = 0; i < (data.length < 16 ? data.length : 16); i++) {
                        outString += "[" + data[i] + "] ";
                    }
                    // The raw bytes go through extractBody and then decodeResponse before they are
                    // treated as JSON text.
                    byte[] responseBody = ConfigUtil.extractBody(data);
                    String jsonRsp = ConfigUtil.decodeResponse(responseBody);

                    Logger.logDebug("NetUtils", "doJsonPost  response:" + jsonRsp);
                    // An empty decoded string is reported as 201 rather than as success.
                    if (TextUtils.isEmpty(jsonRsp)) {
                        callback.dispatch(appId, 201, "");
                    } else {
                        callback.dispatch(appId, 1, jsonRsp);
                    }
                } else {
                    callback.dispatch(appId, 301, "Server error,Response is null");
                }
            } else {
                Logger.logDebug("NetUtils", "doJsonPost connect error response code:" + con.getResponseCode());
                callback.dispatch(appId, 201, "Unknown error, Request exception");
            }
        } catch (IOException e) {
            Logger.logError("NetUtils", "doJsonPost: Exception:" + e);
            callback.dispatch(appId, 301, "Server error, Connect Exception");
        }
    }
}
