package app.ui3;

import java.util.ArrayList;
import androidx.compose.ui.e_2;
import core.Unit;
import functions.Function1;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;

/**
 * Re-runs ItemChipsKt.ListSlider with the captured items, click and select callbacks, modifier,
 * enabled state, selected index, and start and end floats.
 */
public final class ItemClickList implements Function2 {
    public final ArrayList items;
    public final Function1 onItemClick;
    public final e_2 modifier;
    public final boolean enabled;
    public final int selectedIndex;
    public final float start;
    public final float end;
    public final Function1 onSelect;

    public ItemClickList(ArrayList items, Function1 onItemClick, e_2 modifier, boolean enabled, int selectedIndex, float start, float end, Function1 onSelect, int changed) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.start = start;
        this.end = end;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The flag word is a fixed constant, not derived from any captured value.
        ItemChipsKt.ListSlider(this.items, this.onItemClick, this.modifier, this.enabled, this.selectedIndex, this.start, this.end, this.onSelect, composer, Companion.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
