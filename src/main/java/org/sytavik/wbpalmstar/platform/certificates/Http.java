/*
 * Both public factories end in build, which applies one timeout to connecting, waiting for a
 * connection and socket reads, and registers plain sockets for http and TlsSocketFactory for
 * https. The certified path loads a PKCS#12 keystore from a file and builds an SSLContext from its
 * keys. TlsSocketFactory opens a plain socket, connects it, then wraps it in TLS with HTTPS host
 * name checking and an explicit handshake.
 */
package org.sytavik.wbpalmstar.platform.certificates;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;

/**
 * HTTP(S) clients of the EMM layer (Apache HttpClient): platform trust with host name check,
 * connect and read timeout in ms; the certified variant also presents the client certificate
 * (PKCS#12 file, password). TLS sockets come from the platform's SSLSocketFactory, since the
 * platform holds classes of the same names as HttpClient's own SSL helpers.
 */
public final class Http {

    private static HttpClient build(int timeout, SSLSocketFactory ssl) {
        RequestConfig config = RequestConfig.custom().setConnectTimeout(timeout)
                .setConnectionRequestTimeout(timeout).setSocketTimeout(timeout).build();
        // BasicHttpClientConnectionManager holds a single connection and is meant for use from one
        // thread at a time.
        BasicHttpClientConnectionManager connections = new BasicHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory())
                        .register("https", new TlsSocketFactory(ssl)).build());
        return HttpClientBuilder.create().setConnectionManager(connections).setDefaultRequestConfig(config).build();
    }

    public static HttpClient getHttpsClient(int timeout) {
        // The default factory uses the platform CA store and sends no client certificate.
        return build(timeout, (SSLSocketFactory) SSLSocketFactory.getDefault());
    }

    public static HttpClient getHttpsClientWithCert(String path, String password, int timeout, Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            FileInputStream in = new FileInputStream(path);
            // The same password unlocks the keystore and its private key; a wrong path or password
            // surfaces as the IllegalStateException thrown below.
            keyStore.load(in, password.toCharArray());
            in.close();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            // Null trust managers and random source make the context use the platform defaults.
            ssl.init(kmf.getKeyManagers(), null, null);
            return build(timeout, ssl.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException("client certificate " + path, e);
        }
    }

    static final class TlsSocketFactory implements LayeredConnectionSocketFactory {
        private final SSLSocketFactory factory;

        TlsSocketFactory(SSLSocketFactory factory) {
            this.factory = factory;
        }

        @Override
        public Socket createSocket(HttpContext context) {
            // Unconnected socket; connectSocket binds and connects it.
            return new Socket();
        }

        @Override
        public Socket connectSocket(int timeout, Socket socket, HttpHost host, InetSocketAddress remote,
                                    InetSocketAddress local, HttpContext context) throws IOException {
            Socket plain = socket != null ? socket : createSocket(context);
            if (local != null) {
                plain.bind(local);
            }
            plain.connect(remote, timeout);
            // The host name, not the resolved address, is passed so the TLS handshake and name
            // check use the host's name.
            return createLayeredSocket(plain, host.getHostName(), remote.getPort(), context);
        }

        @Override
        public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context) throws IOException {
            // autoClose true: closing the TLS socket also closes the plain socket beneath it.
            SSLSocket ssl = (SSLSocket) factory.createSocket(socket, target, port, true);
            SSLParameters params = ssl.getSSLParameters();
            // HTTPS identification fails the handshake when the certificate does not match the
            // host name.
            params.setEndpointIdentificationAlgorithm("HTTPS");
            ssl.setSSLParameters(params);
            // Handshaking here reports certificate and name errors as IOException at connect time
            // rather than on first use.
            ssl.startHandshake();
            return ssl;
        }
    }
}
