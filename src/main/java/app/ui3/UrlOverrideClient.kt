/*
 * Passes each URL a WebView asks to navigate to on to a callback, and returns true so the view
 * does not load that URL itself.
 */
package app.ui3

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class UrlOverrideClient(
    private val onUrlClick: (String) -> Unit
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.toString()?.let { onUrlClick(it) }
        return true
    }
}
