/*
 * Callback that takes a host string and a loading flag and writes them into two shared state
 * holders for the web view header.
 */
package app.core;

import app.functions.Function2;
import app.lang.Unit;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import parsing.MutableState3;
import sid.sdk.ui.base_components.android.WebViewWithHeaderKt;

public final class WebViewHostHandler extends Lambda1Base implements Function2 {
    public final MutableState3 hostState;
    public final MutableState3 loadingState;

    public WebViewHostHandler(MutableState3 mutableState3, MutableState3 mutableState32) {
        super(2);
        this.hostState = mutableState3;
        this.loadingState = mutableState32;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String host = (String) obj;
        boolean isLoading = ((Boolean) obj2).booleanValue();
        // The loading flag is unboxed first, so a null flag throws NullPointerException before
        // this check. A null host throws here, before either state changes.
        Intrinsics.checkNotNullParameter(host, "host");
        WebViewWithHeaderKt.WebViewWithHeader$lambda$7(this.hostState, host);
        // The host state is written before the loading state.
        WebViewWithHeaderKt.WebViewWithHeader$lambda$4(this.loadingState, isLoading);
        return Unit.INSTANCE;
    }
}
