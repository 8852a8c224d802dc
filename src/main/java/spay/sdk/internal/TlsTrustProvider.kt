package spay.sdk.internal

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

internal class TlsTrustProvider() : SslConfig {

    private val keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
        load(null, null)
    }

    private val trustManagers = arrayOf<TrustManager>(
        SystemTrustManager(0)
    )
    override val trustManager = trustManagers[0] as X509TrustManager
    override val sslContext: SSLContext = SSLContext.getInstance("TLS").apply {
        init(null, trustManagers, null)
    }
    override val hostnameVerifier = SystemHostnameVerifier()
}
