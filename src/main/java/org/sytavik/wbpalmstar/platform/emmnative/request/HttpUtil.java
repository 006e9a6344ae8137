/*
 * Sends one-shot HTTP requests and returns the response body as a string. Each request method
 * builds a GET, a raw POST or a form POST, gets a fresh client from createClient, attaches a
 * signed verification header, and executes it through the instrumentation wrapper. Only a 200
 * status yields a body; any other status or any exception returns null, so callers cannot tell the
 * two apart. Every path aborts the request and shuts down the client's connection manager in
 * finally, so a client never serves a second request.
 */
package org.sytavik.wbpalmstar.platform.emmnative.request;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;
import org.sytavik.wbpalmstar.platform.certificates.Http;
import org.sytavik.wbpalmstar.platform.emmnative.WWidgetData;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

@NBSInstrumented
public final class HttpUtil {
    /**
     * These three fields decide which client createClient builds. When useCustomCert is true,
     * certPath and certPassword are handed to the certificate-based factory.
     */
    private static boolean useCustomCert = false;
    private static String certPath = null;
    private static String certPassword = null;
    /**
     * Receives every client createClient builds, in both branches.
     */
    private static List clientPool = new ArrayList();

    /**
     * Logs the URL and every request header. On a 200 response it returns the body decoded as
     * UTF-8.
     */
    public static String httpGet(String url, Context ctx, WWidgetData appData) {
        DeviceInfo.log(url);
        HttpGet httpRequest = new HttpGet(url);
        HttpClient httpClient = createClient(ctx);
        httpRequest.setHeader("Accept", "*/*");
        addVerifyHeader(httpRequest, appData);
        try {
            Header[] headers = httpRequest.getAllHeaders();
            for (Header header : headers) {
                DeviceInfo.log(header.getName() + "=" + header.getValue());
            }
            HttpResponse httpResponse = httpClient instanceof HttpClient ? (org.apache.http.HttpResponse) NBSInstrumentation.execute((org.apache.http.client.HttpClient) httpClient, httpRequest): httpClient.execute(httpRequest);
            int responseCode = httpResponse.getStatusLine().getStatusCode();
            DeviceInfo.log("responesCode = " + responseCode);
            if (responseCode == 200) {
                String response = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                DeviceInfo.log("res = " + response);
                return response;
            }
        } catch (Exception e) {
            DeviceInfo.log("Exception ==" + e.getMessage());
            ThrowableExtension.printStackTrace(e);
        } finally {
            // This also runs on success. The body has already been read into a string, so
            // releasing the connection here loses nothing.
            httpRequest.abort();
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        return null;
    }

    public static String httpPost(String data, String url, Context ctx, WWidgetData appData) {
        DeviceInfo.log("url = " + url);
        HttpPost httpRequest = new HttpPost(url);
        HttpClient httpClient = createClient(ctx);
        DeviceInfo.log("data == " + data);
        httpRequest.setHeader("Accept", "*/*");
        addVerifyHeader(httpRequest, appData);
        try {
            // A null data string throws inside the try, so it is logged and the method returns
            // null without sending anything.
            httpRequest.setEntity(new ByteArrayEntity(data.getBytes()));
            HttpResponse httpResponse = httpClient instanceof HttpClient ? (org.apache.http.HttpResponse) NBSInstrumentation.execute((org.apache.http.client.HttpClient) httpClient, httpRequest): httpClient.execute(httpRequest);
            int responseCode = httpResponse.getStatusLine().getStatusCode();
            DeviceInfo.log("responesCode == " + responseCode);
            if (responseCode == 200) {
                // Unlike httpGet, no charset is given here, so the entity's declared charset or
                // the library default decides the decoding.
                String response = EntityUtils.toString(httpResponse.getEntity());
                DeviceInfo.log("res == " + response);
                return response;
            }
            // On a non-200 status, the body is printed to standard output and the method falls
            // through to return null.
            System.out.println(EntityUtils.toString(httpResponse.getEntity()));
        } catch (Exception e) {
            DeviceInfo.log("Exception == " + e.getMessage());
            ThrowableExtension.printStackTrace(e);
        } finally {
            httpRequest.abort();
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        return null;
    }

    public static String httpPostForm(String url, List params, Context ctx, WWidgetData appData) {
        DeviceInfo.log(url);
        HttpPost httpRequest = new HttpPost(url);
        HttpClient httpClient = createClient(ctx);
        httpRequest.setHeader("Accept", "*/*");
        addVerifyHeader(httpRequest, appData);
        try {
            // A null params list throws here, and the method returns null without sending
            // anything.
            Iterator iterator = params.iterator();
            while (iterator.hasNext()) {
                NameValuePair nameValuePair = (NameValuePair) iterator.next();
                // Only parameter names reach the log; every value is masked.
                DeviceInfo.log(nameValuePair.getName() + "=***");
            }
            // Encodes the pairs as a URL-encoded form body in UTF-8.
            httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            Header[] headers = httpRequest.getAllHeaders();
            for (Header header : headers) {
                DeviceInfo.log(header.getName() + "=" + header.getValue());
            }
            HttpResponse httpResponse = httpClient instanceof HttpClient ? (org.apache.http.HttpResponse) NBSInstrumentation.execute((org.apache.http.client.HttpClient) httpClient, httpRequest): httpClient.execute(httpRequest);
            int responseCode = httpResponse.getStatusLine().getStatusCode();
            DeviceInfo.log("responesCode ==" + responseCode);
            if (responseCode == 200) {
                String response = EntityUtils.toString(httpResponse.getEntity());
                DeviceInfo.log("res ==" + response);
                return response;
            }
        } catch (Exception e) {
            DeviceInfo.log("Exception ==" + e.getMessage());
            ThrowableExtension.printStackTrace(e);
        } finally {
            httpRequest.abort();
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        return null;
    }

    /**
     * Passes 20000 to the Http factory, together with the certificate settings when they are
     * enabled. The caller owns the returned client and shuts it down.
     */
    private static HttpClient createClient(Context ctx) {
        HttpClient httpClient = null;
        if (useCustomCert) {
            httpClient = Http.getHttpsClientWithCert(certPath, certPassword,
                    20000, ctx);
            clientPool.add(httpClient);
        } else {
            httpClient = Http.getHttpsClient(20000);
            clientPool.add(httpClient);
        }
        return httpClient;
    }

    /**
     * The signature is computed from the app data and the current millisecond time as decimal
     * text; for example, 1234567890123 becomes "1234567890123". Only the signature is sent, not
     * the time itself.
     */
    private static void addVerifyHeader(HttpRequest httpRequest, WWidgetData appData) {
        long timestamp = System.currentTimeMillis();
        String signature = DeviceInfo.buildSignature(appData, timestamp + "");
        httpRequest.addHeader("varifyApp", signature);
    }
}
