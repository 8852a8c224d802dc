/*
 * Runs a back press for a web view. It reads a value from the captured Compose state through
 * WebViewWithClose$lambda$1 and passes it with onBack to webViewBackPressed.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sid.sdk.ui.base_components.android.WebViewWithCloseKt;
import sid.sdk.ui.utils.extensions.WebViewExtensionsKt;

public final class WebViewBackPressHandler2 extends Lambda implements Function0 {

    public final Function0 onBack;

    public final D0.u1_2 webViewState;

    public final int kind;

    public WebViewBackPressHandler2(Function0 function0, D0.u1_2 composeState, int i) {
        super(0);
        // kind is stored but makes no difference, since every branch runs the same call.
        this.kind = i;
        this.onBack = function0;
        this.webViewState = composeState;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // The state value is read at invoke time, not captured at construction.
                WebViewExtensionsKt.webViewBackPressed(WebViewWithCloseKt.WebViewWithClose$lambda$1(webViewState), onBack);
                return Unit.INSTANCE;
            default:
                WebViewExtensionsKt.webViewBackPressed(WebViewWithCloseKt.WebViewWithClose$lambda$1(webViewState), onBack);
                return Unit.INSTANCE;
        }
    }
}
