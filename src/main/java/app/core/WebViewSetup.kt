/*
 * Builds the view for a Context by configuring an existing WebView and ignoring the context
 * itself. It sets layout params and the client, wires a loading listener over the completion and
 * back-handler states, takes focus, loads the url and installs a back-press listener.
 */
package app.core

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import sid.sdk.ui.utils.extensions.setOnBackPressListener
import sid.sdk.ui.utils.extensions.setupWebview

private class WebViewSetup(
    private val webView: WebView,
    private val layoutParams: ViewGroup.LayoutParams,
    private val flowCollector: WebViewClient,
    private val url: String,
    private val completeState: MutableState2<Any?>,
    private val backHandler: MutableState2<Any?>,
    private val onPageFinished: () -> Unit,
    private val onPageStarted: ComposeState2<Any?>
) : Function1<Context, WebView> {
    override fun invoke(context: Context): WebView {
        webView.apply {
            layoutParams = this@WebViewSetup.layoutParams
            webViewClient = flowCollector
            setupWebview(
                exposedChannel = WebViewLoadingListener(completeState, backHandler)
            )
            requestFocus()
            // The client is set before loadUrl so callbacks for the first page reach it.
            loadUrl(this@WebViewSetup.url)
            setOnBackPressListener(
                LLCRepositoryImpl(1, onPageFinished, onPageStarted)
            )
        }

        return webView
    }
}
