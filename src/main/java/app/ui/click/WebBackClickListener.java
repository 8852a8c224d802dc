package app.ui.click;

import app.notification.Intrinsics;

import android.view.View;
import android.webkit.WebView;

import sid.sdk.auth.view.activity.WebViewActivity;

/** Handles the back arrow in WebViewActivity. When {@code enabled}, steps the WebView back one
 *  history entry if it can go back and finishes the activity otherwise; does nothing when the
 *  WebView is null. When not enabled, finishes the activity. */
public final class WebBackClickListener implements View.OnClickListener {
    public final boolean enabled;
    public final WebView webView;
    public final WebViewActivity activity;

    public WebBackClickListener(boolean canBack, WebView webView, WebViewActivity activity) {
        this.enabled = canBack;
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Reads a static field of the activity; the value itself is not used.
        int webViewState = WebViewActivity.m;
        WebViewActivity activity_1 = this.activity;
        Intrinsics.checkNotNullParameter(activity_1, "");
        if (this.enabled) {
            WebView webView_0 = this.webView;
            if (webView_0 != null) {
                if (webView_0.canGoBack()) {
                    webView_0.goBack();
                    return;
                } else {
                    activity_1.finish();
                    return;
                }
            }
            return;
        }
        activity_1.finish();
    }
}
