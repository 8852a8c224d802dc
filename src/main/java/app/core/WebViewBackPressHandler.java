/*
 * No-argument callback that reads the WebView from webViewState when it runs rather than at
 * construction. It hands that WebView, together with onBack, to
 * WebViewExtensionsKt.webViewBackPressed.
 */
package app.core;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import sid.sdk.ui.utils.extensions.WebViewExtensionsKt;

public final class WebViewBackPressHandler extends Lambda implements Function0 {
	public final Function0 onBack;
	public final D0.u1_2 webViewState;

	public WebViewBackPressHandler(Function0 onBack, D0.u1_2 webViewState) {
		super(0);
		this.onBack = onBack;
		this.webViewState = webViewState;
	}

	@Override
	public final Object invoke() {
		WebViewExtensionsKt.webViewBackPressed((WebView) webViewState.getValue(), onBack);
		return Unit.INSTANCE;
	}
}
