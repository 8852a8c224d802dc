/*
 * Stores one TimeSlotGrid call's model, content, modifier, fraction and flags. When invoked, it
 * casts the first argument to Composer and discards the Number second argument. It then calls
 * TimeSlotGrid with the stored flags ORed with 1 through updateChangedFlags, and a trailing 0.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-runs TimeSlotPicker.TimeSlotGrid with the captured model, content lambda, modifier and
 * fraction.
 */
public final class TimeSlotGridCallWrapper implements Function2 {
    public final Function2 content;
    /**
     * The flags given at construction are kept and feed the changed word on every replay.
     */
    public final int flags;
    public final float fraction;
    public final Modifier modifier;
    public final AvailableTimeModel state;

    public TimeSlotGridCallWrapper(AvailableTimeModel state, Function2 content, Modifier modifier, float fraction, int flags) {
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.fraction = fraction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The only flag word is flags with the low bit set, so 2 becomes 3.
        int $this$updateChangedFlags$iv = this.flags | 1;
        // The final 0 is constant, so only the stored flags vary between replays.
        TimeSlotPicker.TimeSlotGrid(this.state, this.content, this.modifier, this.fraction, composer, RecomposeScopeImplKt.updateChangedFlags($this$updateChangedFlags$iv), 0);
        return Unit.INSTANCE;
    }
}
