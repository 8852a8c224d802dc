/*
 * Controls navigation and TLS handling for the payment WebView. On construction it builds a
 * TrustManagerFactory from certificates bundled as raw resources named in CertificateNames.list.
 * onReceivedSslError uses that factory to re-check a server certificate the system rejected as
 * untrusted, and proceeds only if a bundled trust manager accepts it. Page-finish and error
 * callbacks publish view.canGoBack() into the Compose state shared with the screen's back handler.
 * shouldOverrideUrlLoading turns the payment-return deep link and bank-app links into screen
 * callbacks instead of loading them in the page.
 */
package ui.bonus.adding

import android.content.Context
import android.net.http.SslError
import android.util.Base64
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import app.common.IntentUtils
import app.common.showToast
import app.domain.DeepLinkPatterns
import app.notification.Logger
import java.io.ByteArrayInputStream
import java.lang.reflect.Field
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class PaymentWebViewClient(
    private val context: Context,
    private val onDeepLinkOpened: () -> Unit,
    private val onSberAppOpened: () -> Unit,
    private val canGoBackState: MutableState<Boolean>,
) : WebViewClient() {

    /**
     * Built eagerly when the client is created, so a missing resource or an unparsable certificate
     * fails construction rather than the first SSL error. Each file is read as ISO-8859-1 text,
     * stripped of PEM markers and newlines, and Base64-decoded back to DER bytes.
     */
    private val trustManagerFactory: TrustManagerFactory = run {
        val sslCertificateFactory = CertificateFactory.getInstance("X.509")
        val certificateStreams = CertificateNames.list
            .map {
                // getIdentifier resolves the name at run time, so every entry in
                // CertificateNames.list must match a file name under res/raw.
                context.resources.openRawResource(context.resources.getIdentifier(it, "raw", context.packageName))
            }
            .map { it.use { stream -> stream.readBytes() } }
            .map { String(it, StandardCharsets.ISO_8859_1) }
            .map {
                it
                    .trimIndent()
                    .replace("\\s+", "")
                    .replace("\n", "")
                    .replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")
                    .replace("-----BEGIN CERTIFICATE-----", "")
                    .replace("-----END CERTIFICATE-----", "")
            }
            .map { Base64.decode(it, Base64.NO_WRAP) }
            .map { ByteArrayInputStream(it)}

        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())

        // load(null, null) creates an empty store; entries must be added after this call and
        // before the factory's init.
        keyStore.load(null, null)
        // Aliases come from the resource name at the same index, so stream order must match
        // CertificateNames.list.
        certificateStreams.forEachIndexed { index, inputStream ->
            val certificate = inputStream.use { stream ->
                sslCertificateFactory.generateCertificate(stream)
            }

            // Создание хранилища ключей из массива сертификатов
            keyStore.setCertificateEntry(CertificateNames.list[index], certificate)
        }
        // Создание TrustManagerFactory для работы с предоставленными сертификатами
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore) }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null view counts as having no history.
        canGoBackState.value = view?.canGoBack() ?: false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // A failed load also refreshes the flag, so back can still step through the pages loaded
        // before it.
        canGoBackState.value = view?.canGoBack() ?: false
    }

    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError,
    ) {
        val primaryError = error.primaryError
        var verify = false
        // Only an untrusted-issuer error with no host mismatch gets a second check. Every other SSL error cancels.
        if (primaryError == SslError.SSL_UNTRUSTED && !error.hasError(SslError.SSL_IDMISMATCH)) {
            // The chain passed to checkServerTrusted holds only the leaf certificate the WebView
            // reported, so the bundled store must be able to anchor that certificate without any
            // intermediates from the server.
            val x509Certificates = arrayOfNulls<X509Certificate>(1)
            val sslCertificate = error.certificate

            val subjectDN = sslCertificate.issuedTo.dName
            Logger.debug("WEB_VIEW_EXAMPLE", "subjectDN: $subjectDN")

            try {
                // The X509Certificate is read from a private field by reflection; any failure here
                // lands in the outer catch, leaves verify false and cancels the load.
                val f: Field = sslCertificate.javaClass.getDeclaredField("mX509Certificate")
                f.setAccessible(true)
                val cert = f.get(sslCertificate) as X509Certificate
                x509Certificates[0] = cert

                // The first X509TrustManager that accepts the chain ends the loop; a rejection is
                // logged and the next manager is tried.
                for (trustManager in trustManagerFactory.trustManagers) {
                    if (trustManager is X509TrustManager) {
                        try {
                            trustManager.checkServerTrusted(x509Certificates, "generic")
                            verify = true
                            break
                        } catch (e: Exception) {
                            Logger.error("WEB_VIEW_EXAMPLE", "verify trustManager failed", e)
                        }
                    }
                }
                Logger.debug("WEB_VIEW_EXAMPLE", "passVerify: $verify")
            } catch (e: Exception) {
                Logger.error("WEB_VIEW_EXAMPLE", "verify cert fail", e)
            }
        }
        // Exactly one of proceed or cancel runs for every SSL error, so the WebView is never left
        // waiting on the handler.
        if (verify) {
            handler.proceed()
        } else {
            handler.cancel()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives the text "null" here, which then takes the default branch unless a
        // pattern matches it.
        val url = request?.url.toString()
        return when {
            // Returning true keeps the WebView from loading the payment-return link; the screen is
            // told to wait for the payment to complete instead.
            DeepLinkPatterns.PaymentDeepLink.regex.value.matches(url) -> {
                onDeepLinkOpened()
                true
            }
            DeepLinkPatterns.SberSbp.regex.value.matches(url) -> {
                val success = IntentUtils.openUrlSafely(
                    context = context,
                    url = url
                )
                // On success the screen re-checks the payment status and true keeps the page where
                // it is; on failure a toast asks the user to pick another bank, and false lets the
                // WebView try the URL itself.
                if (success) {
                    onSberAppOpened()
                } else {
                    showToast(context, "Приложение банка не найдено на устройстве. Выберите другой банк.")
                }
                success
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }
}
