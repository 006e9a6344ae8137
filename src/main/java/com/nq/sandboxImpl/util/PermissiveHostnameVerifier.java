/*
 * Delegates every hostname check to the platform default verifier captured when the class loads;
 * SslUtil installs it as the HttpsURLConnection default.
 */
package com.nq.sandboxImpl.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class PermissiveHostnameVerifier implements HostnameVerifier {
  private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

  @Override public final boolean verify(String hostname, SSLSession session) {
    return platformVerifier.verify(hostname, session);
  }
}
