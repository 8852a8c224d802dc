/*
 * Prepares a network client builder. configureClient passes 15000 ms values to the builder and
 * sets three boolean fields on it. When TrustHolder can supply a trust manager, it also installs a
 * TLS socket factory built on that manager. The trust manager is created on first use and cached
 * on the holder. A failure to create it leaves the builder's socket factory untouched.
 */
package app.core;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class TlsConfigurator implements ClientBuilderHolder {
    public final ConfigStorageHolder configStorage;
    public final TrustHolder trustHolder;
    public final Ma.y_2 clientSetup;
    public final OnTimeoutListener timeoutListener;
    public final L8.k requestSetup;

    public TlsConfigurator(ConfigStorageHolder configStorage, TrustHolder trustHolder) {
        this.configStorage = configStorage;
        this.trustHolder = trustHolder;
        this.clientSetup = new Ma.y_2(this, 7);
        this.timeoutListener = new OnTimeoutListener(this, 0);
        this.requestSetup = new L8.k(this, 3);
    }

    /**
     * Static, so it takes the configurator explicitly; any throwable, checked ones included,
     * leaves through rethrow unchanged.
     */
    public static final void configureClient(TlsConfigurator configurator, pb.u_2.a_2 clientBuilder) {
        try {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            clientBuilder.w = qb.b_2.b(15000L, unit);
            clientBuilder.c(15000L, unit);
            clientBuilder.y = qb.b_2.b(15000L, unit);
            clientBuilder.h = true;
            clientBuilder.i = true;

            TrustHolder trustHolder = configurator.trustHolder;
            Object manager;
            try {
                // A cached trust manager is reused; otherwise one is created and stored on the
                // holder, so later calls skip creation.
                manager = trustHolder.trustManager;
                if (manager == null) {
                    X509TrustManager created = trustHolder.createTrustManager();
                    manager = created;
                    trustHolder.trustManager = created;
                }
            } catch (Throwable th) {
                // A creation failure is captured rather than thrown, so the rest of the setup
                // still runs.
                manager = m9.p_2.a(th);
            }

            X509TrustManager x509TrustManager = (X509TrustManager) (manager instanceof m9.o_2.a_2 ? null : manager);
            if (x509TrustManager != null) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Key managers are null, so only the trust side is customized; a new SecureRandom
                // seeds the context.
                sslContext.init(null, new TrustManager[]{x509TrustManager}, new SecureRandom());
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                clientBuilder.d(socketFactory, x509TrustManager);
            }

            clientBuilder.f = true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
