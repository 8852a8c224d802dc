/*
 * Replays TimeSlotPicker.TimeSlotChip with a stored modifier, title, click callback and selected
 * flag when invoked as a (Composer, Int) function. It casts the first argument to Composer and
 * ignores the second.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TimeSlotChipCallWrapper implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean selected;
    public final String title;

    /**
     * changed is accepted but not stored, so invoke passes updateChangedFlags(1) whatever value
     * the caller gave.
     */
    public TimeSlotChipCallWrapper(int changed, Modifier modifier, String title, Function0 onClick, boolean selected) {
        this.title = title;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        TimeSlotPicker.TimeSlotChip(this.modifier, this.title, this.onClick, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
