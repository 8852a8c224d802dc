/*
 * Shows a full-screen Compose box that hosts an Android WebView for the given URL, with a loading
 * overlay and a rotated close button drawn above it. Navigation requests are filtered: only URLs
 * that match the web URL pattern and use https go ahead, and they are reported through
 * onUrlAllowed. Any other URL is reported through onUrlBlocked and stopped. The page client
 * toggles isLoading on page start and finish, which drives the overlay. The system back button
 * walks the WebView history before calling onBack.
 */
package sid.sdk.ui.base_components.android

import android.graphics.Bitmap
import android.net.Uri
import android.util.Patterns
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import common.PreviewSetup
import common.RotatedIconButton
import app.ui3.LoadingOverlay
import components.closeButtonEndPadding
import components.closeButtonTopPadding

/**
 * onClose fires only from the close button, while onBack fires only when back is pressed with no
 * WebView history left.
 */
@Composable
fun WebViewWithClose(
    url: String,
    modifier: Modifier = Modifier,
    onLoading: () -> Unit = {},
    onPageFinished: () -> Unit = {},
    onClose: () -> Unit = {},
    onUrlBlocked: (String) -> Unit = {},
    onUrlAllowed: (Uri) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // This plain client is never installed on the view; it serves only as the fallback inside
    // shouldOverrideUrlLoading. Its default returns false, so an allowed URL is loaded by the
    // WebView itself.
    val webViewClient = WebViewClient()

    val params = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    val context = LocalContext.current

    // Создаем WebView в контексте (null, если WebView недоступен)
    val webView by remember {
        // The WebView is built once and kept by remember. Construction throws when the platform
        // WebView is missing or broken, so the exception becomes null and the screen renders
        // without it.
        derivedStateOf<WebView?> {
            try {
                WebView(context)
            } catch (e: Exception) {
                null
            }
        }
    }
    // This runs during composition, so onLoading is called each time this function recomposes
    // while the view is null.
    if (webView == null) {
        onLoading()
    }

    // Starts true so the overlay covers the screen from the first frame until the first
    // onPageFinished callback.
    var isLoading by remember { mutableStateOf(true) }

    Box(modifier = modifier.fillMaxSize()) {
        // The factory reuses the remembered instance rather than creating a view, so back handling
        // below acts on the same WebView that is shown.
        webView?.let { view ->
            AndroidView(
                factory = {
                    view.apply {
                        this.layoutParams = params
                        this.settings.javaScriptEnabled = true
                        this.webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                val requestedUrl = request?.url ?: return false
                                val isUrlHttps = requestedUrl.scheme == "https"
                                // matches() requires the whole string to fit the pattern. A link
                                // with scheme http or tel fails the https check and is blocked,
                                // while a well-formed https address passes both checks.
                                val isUrlFormCorrect = Patterns.WEB_URL.matcher(requestedUrl.toString()).matches()

                                return if (!isUrlFormCorrect || !isUrlHttps) {
                                    // Запрашиваемый URL не соответствует протоколу https
                                    onUrlBlocked(requestedUrl.toString())
                                    true // Блокируем загрузку
                                } else {
                                    onUrlAllowed(requestedUrl)
                                    // The base client returns false, so the WebView navigates in
                                    // place.
                                    webViewClient.shouldOverrideUrlLoading(view, request)
                                }
                            }

                            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                super.onPageStarted(view, url, favicon)
                                // Shows the overlay again for each new page, such as a followed
                                // link.
                                isLoading = true
                            }

                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                isLoading = false // Скрываем лоадер после загрузки
                                onPageFinished()
                            }
                        }
                        // The initial load happens only in the factory. Later changes to url go
                        // through update, which reloads only when the view's current URL differs.
                        loadUrl(url)
                    }
                },
                update = { if (it.url != url) it.loadUrl(url) }
            )
        }

        // Обработчик системной кнопки "Назад": сначала история WebView, затем закрытие
        BackHandler {
            // Example: after following two links, the first two back presses return through the
            // history, and the third calls onBack.
            if (webView?.canGoBack() == true) webView?.goBack() else onBack()
        }

        // This is declared after the WebView inside the Box, so it draws on top of it.
        LoadingOverlay(isLoading, null, 0L, 0L)

        // Кнопка закрытия в правом верхнем углу
        RotatedIconButton(
            Modifier.align(Alignment.TopEnd).padding(top = closeButtonTopPadding, end = closeButtonEndPadding),
            180f,
            2131231176,
            onClose
        )
    }
}

@Composable
private fun WebViewWithHeaderTest() {
    PreviewSetup(null)
    WebViewWithClose(url = "https://2gis.ru/")
}
