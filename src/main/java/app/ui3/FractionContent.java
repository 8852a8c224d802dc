package app.ui3;

import androidx.compose.ui.e_2;
import core.Unit;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;

/**
 * Re-runs TimeSlotPicker.TimeSlotGrid with the captured model, content lambda, modifier and
 * fraction.
 */
public final class FractionContent implements Function2 {
    public final Function2 content;
    public final int flags;
    public final float fraction;
    public final e_2 modifier;
    public final AvailableTimeModel state;

    public FractionContent(AvailableTimeModel state, Function2 content, e_2 modifier, float fraction, int flags) {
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
        TimeSlotPicker.TimeSlotGrid(this.state, this.content, this.modifier, this.fraction, composer, Companion.updateChangedFlags($this$updateChangedFlags$iv));
        return Unit.INSTANCE;
    }
}
