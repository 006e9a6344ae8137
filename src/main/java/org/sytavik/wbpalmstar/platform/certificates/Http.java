package org.sytavik.wbpalmstar.platform.certificates;

import android.content.Context;

import java.io.FileInputStream;
import java.security.KeyStore;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.ssl.SSLContexts;

/**
 * HTTP(S) clients of the EMM layer (Apache HttpClient): platform trust, connect and read timeout
 * in ms; the certified variant also presents the client certificate (PKCS#12 file, password).
 */
public final class Http {

    private static HttpClientBuilder builder(int timeout) {
        RequestConfig config = RequestConfig.custom().setConnectTimeout(timeout)
                .setConnectionRequestTimeout(timeout).setSocketTimeout(timeout).build();
        return HttpClientBuilder.create().setDefaultRequestConfig(config);
    }

    public static HttpClient getHttpsClient(int timeout) {
        return builder(timeout).build();
    }

    public static HttpClient getHttpsClientWithCert(String path, String password, int timeout, Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            FileInputStream in = new FileInputStream(path);
            keyStore.load(in, password.toCharArray());
            in.close();
            return builder(timeout).setSSLSocketFactory(new SSLConnectionSocketFactory(
                    SSLContexts.custom().loadKeyMaterial(keyStore, password.toCharArray()).build())).build();
        } catch (Exception e) {
            throw new IllegalStateException("client certificate " + path, e);
        }
    }
}
