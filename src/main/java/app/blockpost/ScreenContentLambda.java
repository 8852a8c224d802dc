/*
 * Wraps a BlockPostCard call so it can be passed as a composable Function2. It supplies the
 * modifier, card model, expanded flag and action callback captured at construction. Every
 * invocation makes the same call with those values.
 */
package app.blockpost;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    public final Modifier modifier;
    public final BlockPostCardModel state;
    public final boolean expanded;
    public final Function1 onAction;

    public ScreenContentLambda(Modifier modifier, BlockPostCardModel state, boolean expanded, Function1 onAction, int i) {
        this.modifier = modifier;
        this.state = state;
        this.expanded = expanded;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        final Composer composer = (Composer)value;
        ((Integer)value2).intValue();
        // The changed mask comes from the constant 1, not the integer argument, so the card gets
        // the same flags on every call.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        BlockPostCards.BlockPostCard(this.modifier, this.state, this.expanded, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
