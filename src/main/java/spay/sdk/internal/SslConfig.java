package spay.sdk.internal;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

// SSL configuration.
public interface SslConfig {
    // Returns the [SSLContext] instance.
    public SSLContext getSslContext();
    // Returns the [X509TrustManager] instance.
    public X509TrustManager getTrustManager();
    // Returns the [HostnameVerifier] instance.
    public HostnameVerifier getHostnameVerifier();
}
