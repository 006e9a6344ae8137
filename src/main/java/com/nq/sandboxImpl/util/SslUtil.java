/*
 * Replaces the process-wide HttpsURLConnection defaults with a socket factory from a new TLS
 * SSLContext and the delegating hostname verifier. Passing null key and trust managers to init
 * makes the context use the provider's default managers. Any failure is only logged.
 */
package com.nq.sandboxImpl.util;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public final class SslUtil {
  private static HostnameVerifier hostnameVerifier = new PermissiveHostnameVerifier();

  public static void installTrustAll() {
    try {
      SSLContext sslCtx = SSLContext.getInstance("TLS");
      sslCtx.init(null, null, new SecureRandom());
      HttpsURLConnection.setDefaultSSLSocketFactory(sslCtx.getSocketFactory());
      HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
    } catch (Exception e) {
      Logger.debug("SslUtil","error msg: " + e.getMessage());
    }
  }
}
