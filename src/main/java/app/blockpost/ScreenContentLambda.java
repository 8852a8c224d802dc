package app.blockpost;

import androidx.compose.ui.Modifier;
import functions.Function1;
import functions.Function2;
import lang.Unit;
import parsing.Composer;
import parsing.Ints;

/**
 * Re-invokes BlockPostCard with the captured arguments whenever the composer calls it again.
 */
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
        final int changed = Ints.updateChangedFlags(1);
        final boolean expanded = this.expanded;
        final Function1 onAction = this.onAction;
        BlockPostCards.BlockPostCard(this.modifier, this.state, expanded, onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
