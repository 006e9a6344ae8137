/*
 * Installs a TLS socket factory, built with the default key and trust managers, and a
 * LenientHostnameVerifier as the process-wide defaults for HttpsURLConnection.
 */
package com.nq.configsdk.util;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public final class SslUtil {

    private static HostnameVerifier hostnameVerifier = new LenientHostnameVerifier();

    public static void enableTls() {
        try {
            SSLContext mSSLContext = SSLContext.getInstance("TLS");
            mSSLContext.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(mSSLContext.getSocketFactory());
            // Creating hostnameVerifier loaded LenientHostnameVerifier, which stored the previous
            // default before this line replaces it. Its verify therefore delegates to that earlier
            // verifier and never calls back into itself.
            HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
        } catch (Exception e) {
            Logger.logDebug("SslUtil", "error msg: " + e.getMessage());
        }
    }

}
