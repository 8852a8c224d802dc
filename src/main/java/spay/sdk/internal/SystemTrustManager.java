/*
 * An X509TrustManager that sends each trust check to the first X509TrustManager offered by the
 * platform's default TrustManagerFactory, set up with the system trust store. Nothing is cached,
 * so every check builds a new factory and looks up the manager again. The kind field is stored and
 * read, but both branches run the same null checks, so it does not change the outcome. Any lookup
 * failure comes out as a CertificateException; getAcceptedIssuers returns an empty array instead.
 */
package spay.sdk.internal;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.notification.Intrinsics;

public final class SystemTrustManager implements X509TrustManager {
    public final int kind;

    public SystemTrustManager(int i) {
        this.kind = i;
    }

    // Trust manager backed by the platform's default trust store
    private static X509TrustManager platformTrustManager() throws CertificateException {
        // Any GeneralSecurityException from creating or initialising the factory is wrapped in a
        // CertificateException. That keeps the failure within the exception type the trust-check
        // methods are declared to throw.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // This is reached when the factory returns no X509TrustManager at all, for example an
        // empty array.
        throw new CertificateException("No X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        int i = this.kind;
        // Both branches apply identical checks, so a null chain or auth type is rejected for every
        // kind.
        if (i != 0) {
            Intrinsics.checkNotNullParameter(x509CertificateArr, "chain");
            Intrinsics.checkNotNullParameter(str, "authType");
        } else {
            Intrinsics.checkNotNullParameter(x509CertificateArr, "chain");
            Intrinsics.checkNotNullParameter(str, "authType");
        }
        // A chain the platform does not trust raises its CertificateException straight through to
        // the caller.
        platformTrustManager().checkClientTrusted(x509CertificateArr, str);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        int i = this.kind;
        if (i != 0) {
            Intrinsics.checkNotNullParameter(x509CertificateArr, "chain");
            Intrinsics.checkNotNullParameter(str, "authType");
        } else {
            Intrinsics.checkNotNullParameter(x509CertificateArr, "chain");
            Intrinsics.checkNotNullParameter(str, "authType");
        }
        // Server chains are checked the same way, so rejection by the platform's manager aborts
        // the handshake.
        platformTrustManager().checkServerTrusted(x509CertificateArr, str);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        try {
            return platformTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            // A failed lookup is turned into an empty issuer list rather than an exception, since
            // this method declares none.
            return new X509Certificate[0];
        }
    }
}
