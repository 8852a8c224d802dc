/*
 * A hostname verifier that returns false when the hostname or the SSL session is null, and
 * otherwise returns whatever the platform's default HttpsURLConnection verifier decides.
 */
package spay.sdk.internal;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SystemHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String s, SSLSession sSLSession) {
        if (s == null || sSLSession == null) {
            return false;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sSLSession);
    }
}
