/*
 * Invoking the lambda with a Composer renders WebViewWithHeaderTest again, using the flags
 * captured at construction.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import sid.sdk.ui.base_components.android.WebViewWithCloseKt;

public final class WebViewHeaderTestContent extends Lambda implements Function2 {
    public final int changedFlags;

    public WebViewHeaderTestContent(int i) {
        super(2);
        this.changedFlags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the captured flags and normalises them before the call.
        WebViewWithCloseKt.WebViewWithHeaderTest(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
