package app.ui3;

import androidx.compose.ui.e_2;
import core.Unit;
import functions.Function0;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;

/**
 * Re-runs SelectorItemsKt.SwatchItem for one menu item with its click handler, selection state and
 * nested content. p0 must be a Composer.
 */
public final class StatefulClickableContent implements Function2 {
    public final Function2 content;
    public final e_2 modifier;
    public final Function0 onClick;
    public final boolean selected;
    public final MenuBlockModel.MenuItem state;

    public StatefulClickableContent(MenuBlockModel.MenuItem state, Function0 onClick, e_2 modifier, boolean selected, Function2 content, int changed) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The flag word is the constant 1 on every re-run.
        SelectorItemsKt.SwatchItem(this.state, this.onClick, this.modifier, this.selected, this.content, composer, Companion.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
