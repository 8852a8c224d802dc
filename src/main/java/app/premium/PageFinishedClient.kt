/*
 * Runs a callback when a WebView finishes loading one specific URL.
 */
package app.premium

import android.webkit.WebView
import android.webkit.WebViewClient

class PageFinishedClient(
    val url: String,
    val onFinished: () -> Unit,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Exact string match, so any other URL or a null one is ignored.
        if (url == this.url) onFinished()
    }
}
