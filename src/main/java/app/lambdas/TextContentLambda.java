/*
 * Calls one of two composables with stored values: SpecialOfferItem for mode 0, and InfoCard for
 * any other mode. first and second are cast to that mode's parameter types, while modifier is
 * passed unchanged. The second invoke argument must be an Integer.
 */
package app.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.premium.ProgramScreensKt;

/** Compose lambda for text items; {@link #mode} selects the composable. */
public final class TextContentLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    /**
     * In mode 0 first is the special promotion item and second is a Function1; otherwise both must
     * be Strings.
     */
    public final Object first;
    public final Object second;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The int before mode is not stored.
     */
    public TextContentLambda(final Object first, final Object second, final androidx.compose.ui.Modifier modifier,
            final int unused, final int mode) {
        super();
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final int mode = this.mode;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        switch (mode) {

            case 0: {
                PromotionListKt.SpecialOfferItem((PromotionListUiState.PromotionItem.Special) this.first,
                        (kotlin.jvm.functions.Function1) this.second, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ProgramScreensKt.InfoCard((String) this.first, (String) second,
                        this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(55));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
