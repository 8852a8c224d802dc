/*
 * Calls FadeVisibilityHost.showWithFade with a stored flag and modifier each time it is invoked as
 * a (Composer, Int) function.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FadeVisibilityCallWrapper implements Function2 {

    public final boolean include;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * Only include and modifier are kept.
     */
    public FadeVisibilityCallWrapper(boolean include, androidx.compose.ui.Modifier modifier, int padding) {
        this.include = include;
        this.modifier = modifier;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();

        Composer composer = (Composer) obj;
        // The mask is the constant 1, bit 0 alone, so no per-parameter changed state reaches
        // showWithFade.
        FadeVisibilityHost.showWithFade(
            this.include,
            this.modifier,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
