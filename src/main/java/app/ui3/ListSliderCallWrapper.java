/*
 * Replays ItemChipsKt.ListSlider with the captured items, the item-click and select callbacks,
 * modifier, enabled flag, selected index and the start and end floats. The Composer from invoke is
 * forwarded together with a changed word and a trailing zero.
 */
package app.ui3;

import java.util.ArrayList;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ListSliderCallWrapper implements Function2 {
    public final ArrayList items;
    public final Function1 onItemClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final int selectedIndex;
    public final float start;
    public final float end;
    public final Function1 onSelect;

    public ListSliderCallWrapper(ArrayList items, Function1 onItemClick, Modifier modifier, boolean enabled, int selectedIndex, float start, float end, Function1 onSelect, int changed) {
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
        // The changed word is always computed from the fixed value 385 through updateChangedFlags.
        // It is therefore identical on each replay, whatever arguments built this wrapper.
        ItemChipsKt.ListSlider(this.items, this.onItemClick, this.modifier, this.enabled, this.selectedIndex, this.start, this.end, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(385), 0);
        return Unit.INSTANCE;
    }
}
