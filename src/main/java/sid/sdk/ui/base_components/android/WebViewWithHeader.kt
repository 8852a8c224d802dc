/*
 * Shows a column with a header above a WebView that loads the given URL. The header's title and
 * loading flag are state filled in by WebChromeClient callbacks. Progress below 100 keeps
 * isLoading true, and each non-null received title replaces the placeholder. The first lambda
 * passed to the header and the system back button both step back through WebView history before
 * calling onBack. If the WebView cannot be constructed, only the header is shown.
 */
package sid.sdk.ui.base_components.android

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import common.PreviewSetup
import components.WebViewHeader

@Composable
fun WebViewWithHeader(url: String, onBack: () -> Unit = {}) {
    // Installed unchanged as the view's client, so links open inside the WebView with default
    // handling, since the base shouldOverrideUrlLoading returns false.
    val webViewClient = WebViewClient()

    // Настраиваем LayoutParams для WebView
    val params = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    val context = LocalContext.current

    // Храним WebView и его состояние
    val webView by remember {
        // If WebView construction throws, the view is null and no AndroidView is added.
        derivedStateOf<WebView?> {
            try {
                WebView(context)
            } catch (e: Exception) {
                null
            }
        }
    }
    // Starts false, unlike the close-button screen. It becomes true on the first progress callback
    // below 100, or when update reloads a changed url.
    var isLoading by remember { mutableStateOf(false) }
    // A null title from the page leaves the previous text, so the placeholder stays until a real
    // title arrives.
    var title by remember { mutableStateOf("Загрузка...") }

    // Страница с WebView
    Column(modifier = Modifier) {
        // Заголовок страницы в верхней панели
        WebViewHeader(
            { if (webView?.canGoBack() == true) webView?.goBack() else onBack() },
            onBack,
            { title },
            isLoading,
            null,
            false
        )

        // Отображаем WebView
        webView?.let { view ->
            AndroidView(
                factory = {
                    view.apply {
                        this.layoutParams = params
                        this.settings.javaScriptEnabled = true
                        this.webViewClient = webViewClient
                        this.webChromeClient = object : WebChromeClient() {
                            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                super.onProgressChanged(view, newProgress)
                                // Example: progress 35 yields true and 100 yields false, so the
                                // header shows loading until the page reports completion.
                                isLoading = newProgress < 100
                            }

                            override fun onReceivedTitle(view: WebView?, receivedTitle: String?) {
                                super.onReceivedTitle(view, receivedTitle)
                                receivedTitle?.let { title = it }
                            }
                        }
                        loadUrl(url)
                    }
                },
                update = {
                    if (it.url != url) {
                        // Set before the reload so the header shows loading at once, without
                        // waiting for the first progress callback.
                        isLoading = true
                        it.loadUrl(url)
                    }
                }
            )
        }

        // Обработчик системной кнопки "Назад": сначала история WebView, затем выход
        BackHandler {
            // This follows the same rule as the header's first lambda, so both back paths behave
            // alike.
            if (webView?.canGoBack() == true) webView?.goBack() else onBack()
        }
    }
}


/**
 * A public sample composable that renders the screen for a fixed address after PreviewSetup.
 */
@Composable
fun WebViewWithHeaderTest() {
    val url = "https://ya.ru"

    PreviewSetup(null)
    WebViewWithHeader(url = url)
}
