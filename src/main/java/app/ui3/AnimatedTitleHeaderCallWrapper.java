/*
 * Stores the arguments of one AnimatedTitleHeader call and replays that call each time it is
 * invoked with a Composer. The stored values go back in their original order. They are followed by
 * the Composer, a changed word and a final zero.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-runs TitleHeaders.AnimatedTitleHeader with the title, click handler, modifier and enabled
 * flag, then the composer and the flag word.
 */
public final class AnimatedTitleHeaderCallWrapper implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String title;

    public AnimatedTitleHeaderCallWrapper(int changed, Modifier modifier, String title, Function0 onClick, boolean enabled) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The changed word comes from the fixed constant 49 passed through updateChangedFlags, not
        // from any field, so every replay sends the same word.
        TitleHeaders.AnimatedTitleHeader(this.title, this.onClick, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(49), 0);
        return Unit.INSTANCE;
    }
}
