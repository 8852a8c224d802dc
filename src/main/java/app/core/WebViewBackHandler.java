package app.core;

import android.webkit.WebView;
import sid.sdk.auth.view.activity.WebViewActivity;

/**
 * super(true) registers the callback enabled, so back presses come here until it is disabled.
 */
public final class WebViewBackHandler extends d.u_2 {
    public final WebViewActivity activity;
    public final WebView webView;

    public WebViewBackHandler(WebViewActivity webViewActivity, WebView webView) {
        super(true);
        this.activity = webViewActivity;
        this.webView = webView;
    }

    @Override
    public final void b() {
        // Navigate back inside the web view first, close the activity when there is no history left
        WebView webView = this.webView;
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            this.activity.finish();
        }
    }
}
