/*
 * Builds the view for an embedded page by configuring an already-created WebView rather than
 * making a new one; the Context argument is only null-checked. invoke applies the layout and
 * client, installs the white-list setup with the page callbacks and a bridge handler tied to
 * bridgeState, then focuses and loads the URL. Last, it attaches a back-press listener that uses
 * onBack and config. Every invoke builds a new BridgeHandler and BackPressAction and returns the
 * same WebView instance.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.bridge.BridgeHandler;
import app.functions.Function0;
import app.functions.Function1;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import parsing.ComposeState;
import parsing.MutableState3;
import sid.sdk.ui.utils.extensions.ViewExtensionsKt;
import sid.sdk.ui.utils.extensions.WebViewExtensionsKt;

// Configures the captured WebView with the white-list setup, loads the URL and installs the back-press handler.
public final class WebViewSetupLambda extends Lambda1Base implements Function1 {
    public final WebView webView;
    public final ViewGroup.LayoutParams layoutParams;
    public final WebViewClient webClient;
    public final Function0 onPageStart;
    public final Function1 onUrlAllowed;
    public final Function1 onUrlBlocked;
    public final Function0 onPageFinished;
    public final String url;
    public final MutableState3 bridgeState;
    public final Function0 onBack;
    public final ComposeState config;

    public WebViewSetupLambda(
            WebView webView, 
            ViewGroup.LayoutParams layoutParams, 
            WebViewClient webClient, 
            Function0 onPageStart, 
            Function1 onUrlAllowed, 
            Function1 onUrlBlocked, 
            Function0 onPageFinished, 
            String url, 
            MutableState3 bridgeState, 
            Function0 onBack, 
            ComposeState config) {
        super(1);
        this.webView = webView;
        this.layoutParams = layoutParams;
        this.webClient = webClient;
        this.onPageStart = onPageStart;
        this.onUrlAllowed = onUrlAllowed;
        this.onUrlBlocked = onUrlBlocked;
        this.onPageFinished = onPageFinished;
        this.url = url;
        this.bridgeState = bridgeState;
        this.onBack = onBack;
        this.config = config;
    }

    @Override
    public final Object invoke(Object p) {
        Intrinsics.checkNotNullParameter((Context) p, "<anonymous parameter 0>");
        WebView webView = this.webView;
        // Layout params and the client are applied before the white-list setup, so that setup runs
        // on a WebView that is already configured.
        webView.setLayoutParams(this.layoutParams);
        webView.setWebViewClient(this.webClient);
        BridgeHandler bridgeHandler = new BridgeHandler(this.bridgeState, 5);
        WhiteListPolicy policy = WhiteListPolicy.INSTANCE;
        // The white-list setup receives the page-start, allowed, blocked and finished callbacks,
        // with WhiteListPolicy.INSTANCE as the policy.
        WebViewExtensionsKt.setupWebViewWithWhiteList(webView, bridgeHandler, this.onPageStart, this.onUrlAllowed,
                this.onUrlBlocked, policy, this.onPageFinished);
        webView.requestFocus();
        // The URL is loaded only after all setup has run, so the first navigation already has the
        // handlers in place.
        webView.loadUrl(this.url);
        // The listener is attached after loading begins and wraps onBack with config in a new
        // BackPressAction.
        ViewExtensionsKt.setOnBackPressListener(webView, new BackPressAction(this.onBack, this.config, 0));
        return webView;
    }
}
