package com.example.webdemo.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Each check goes to HttpsURLConnection's default verifier, looked up at call time. A later
 * setDefaultHostnameVerifier therefore changes how these connections are checked.
 */
final class DelegatingHostnameVerifier implements HostnameVerifier {
  private static final DelegatingHostnameVerifier INSTANCE = new DelegatingHostnameVerifier();

  private DelegatingHostnameVerifier() {
  }

  /**
   * Returns a singleton instance of {@code DelegatingHostnameVerifier}.
   *
   * @return A singleton instance of {@code DelegatingHostnameVerifier}.
   */
  public static HostnameVerifier getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean verify(String hostname, SSLSession session) {
    // checks the host name against the server certificate
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
