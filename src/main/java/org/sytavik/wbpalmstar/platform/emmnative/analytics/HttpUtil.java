/*
 * Apache HttpClient helpers for simple GET and POST calls, each returning the response body as a
 * string only on status 200 and null otherwise. Each call gets a new client from
 * createRequestClient, which builds a certificate-based HTTPS client when setCertificate has
 * turned that on. The client is also added to a shared static list, and is shut down in finally.
 * closeClients later shuts down everything in the list and empties it. setCertificate therefore
 * has to be called before any request that needs the certificate.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;
import org.sytavik.wbpalmstar.platform.certificates.Http;

@NBSInstrumented
public final class HttpUtil {

    /**
     * These three settings are static, so they are shared by all threads and read by every client
     * created afterwards; setCertificate sets them together.
     */
    private static boolean useCertificate = false;

    private static String certificatePath = null;

    private static String certificatePassword = null;

    /**
     * Every client made by createClient or createRequestClient is added here and stays until
     * closeClients runs, even after its own request has shut it down.
     */
    private static List clients = new ArrayList();

    public static String get(String url, Context context) {
        String result = null;
        AnalysisUtils.log(url);
        HttpGet get = new HttpGet(url);
        HttpClient client = createRequestClient(context);
        get.setHeader("Accept", "*/*");
        try {
            for (Header header : get.getAllHeaders()) {
                String headerStr = header.getName() + "=" + header.getValue();
                AnalysisUtils.log(headerStr);
            }
            // requests go through the NBS agent when the client is instrumented
            HttpResponse response;
            if (!(client instanceof HttpClient)) {
                response = client.execute(get);
            } else {
                response = NBSInstrumentation.execute((HttpClient) client, get);
            }
            int code = response.getStatusLine().getStatusCode();
            AnalysisUtils.log("responesCode = " + code);
            // Only an exact 200 yields a body, decoded as UTF-8; any other status, including other
            // 2xx codes, leaves result null.
            if (code == 200) {
                result = EntityUtils.toString(response.getEntity(), "UTF-8");
                AnalysisUtils.log("res = " + result);
            }
        } catch (Exception e) {
            AnalysisUtils.log("Exception ==" + e.getMessage());
            // Network, protocol and parsing failures are swallowed, so callers only ever see a
            // null result.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        } finally {
            // abort and shutdown run on every path, so the connection and its manager are released
            // even after an exception.
            get.abort();
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        return result;
    }

    public static String post(String postParams, String url, Context context) {
        String result = null;
        AnalysisUtils.log("url = " + url);
        HttpPost post = new HttpPost(url);
        HttpClient client = createRequestClient(context);
        AnalysisUtils.log("data == " + postParams);
        post.setHeader("Accept", "*/*");
        try {
            // getBytes with no argument uses the platform default charset; a null postParams
            // throws inside the try and so ends as a null result.
            HttpEntity reqEntity = new ByteArrayEntity(postParams.getBytes());
            post.setEntity(reqEntity);
            HttpResponse response;
            if (!(client instanceof HttpClient)) {
                response = client.execute(post);
            } else {
                response = NBSInstrumentation.execute((HttpClient) client, post);
            }
            int code = response.getStatusLine().getStatusCode();
            AnalysisUtils.log("responesCode == " + code);
            if (code == 200) {
                // Unlike get, this decodes with the charset the entity declares, falling back to
                // HttpClient's default instead of forcing UTF-8.
                result = EntityUtils.toString(response.getEntity());
                AnalysisUtils.log("res == " + result);
            } else {
                // A non-200 body is read and printed to standard output, but the method still
                // returns null.
                String responseStr = EntityUtils.toString(response.getEntity());
                System.out.println(responseStr);
            }
        } catch (Exception e) {
            AnalysisUtils.log("Exception == " + e.getMessage());
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        } finally {
            post.abort();
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        return result;
    }

    /**
     * Public variant of createRequestClient that passes 15000 to Http where the private one passes
     * 20000; the caller must shut the returned client down or rely on closeClients.
     */
    public static HttpClient createClient(Context context) {
        HttpClient client = null;
        if (useCertificate) {
            client = Http.getHttpsClientWithCert(certificatePath, certificatePassword,
                    15000, context);
        } else {
            client = Http.getHttpsClient(15000);
        }
        clients.add(client);
        return client;
    }

    public static void setCertificate(boolean use, String path, String password) {
        useCertificate = use;
        certificatePath = path;
        certificatePassword = password;
    }

    /**
     * Returns true only when a GET to a fixed public site answers 200; any exception or other
     * status gives false. Its client ignores the certificate settings, is passed 60000, and is
     * never added to clients.
     */
    public static boolean isNetworkAvailable() {
        HttpGet get = new HttpGet("http://www.baidu.com");
        HttpClient client = Http.getHttpsClient(60000);
        get.setHeader("Accept", "*/*");
        try {
            HttpResponse response;
            if (!(client instanceof HttpClient)) {
                response = client.execute(get);
            } else {
                response = NBSInstrumentation.execute((HttpClient) client, get);
            }
            int code = response.getStatusLine().getStatusCode();
            if (code == 200) {
                return true;
            } else {
                return false;
            }
        } catch (ClientProtocolException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            return false;
        } catch (UnsupportedEncodingException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            return false;
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            return false;
        } finally {
            get.abort();
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
    }

    private static HttpClient createRequestClient(Context context) {
        HttpClient client = null;
        if (useCertificate) {
            client = Http.getHttpsClientWithCert(certificatePath, certificatePassword,
                    20000, context);
        } else {
            client = Http.getHttpsClient(20000);
        }
        clients.add(client);
        return client;
    }

    /**
     * The list may include clients that get or post already shut down; clearing it lets later
     * calls start from an empty list.
     */
    public static void closeClients() {
        for (Object o : clients) {
            HttpClient client = (HttpClient) o;
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        clients.clear();
    }
}
