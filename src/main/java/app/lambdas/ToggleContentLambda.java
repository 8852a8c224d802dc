/*
 * Forwards enabled, onClick, modifier and selected to PromotionRequestButton each time it is
 * invoked, with changed flags from updateChangedFlags(1). The second invoke argument must be an
 * Integer.
 */
package app.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean selected;

    /**
     * Takes the two booleans first and last; the trailing int is not stored.
     */
    public ToggleContentLambda(final boolean enabled, final kotlin.jvm.functions.Function0 onClick,
            final androidx.compose.ui.Modifier modifier, final boolean selected, final int unused) {
        super();
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();

        PromotionListKt.PromotionRequestButton(this.enabled, this.onClick, this.modifier,
                this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
