/*
 * Replays SelectorScreenKt.SelectedBadge with the captured color, selected flag and modifier. On
 * every invoke, Companion.updateChangedFlags derives the changed word from the constant 1.
 */
package app.ui3;

import androidx.compose.ui.e_2;
import core.Unit;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;

public final class OffsetContent implements Function2 {
    public final boolean selected;
    public final long color;
    public final e_2 modifier;

    public OffsetContent(long color, boolean selected, e_2 modifier, int changed) {
        this.color = color;
        this.selected = selected;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        SelectorScreenKt.SelectedBadge(this.color, this.selected, this.modifier, composer, Companion.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
