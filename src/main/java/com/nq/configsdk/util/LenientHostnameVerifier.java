package com.nq.configsdk.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Checks the server hostname during SSL connections with the platform's verifier.
 */
final class LenientHostnameVerifier implements HostnameVerifier {

    // Captured before this verifier is installed as the default one
    private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Accepts exactly the hostnames accepted by the verifier that was the default when this
        // class loaded.
        return platformVerifier.verify(hostname, session);
    }

}
