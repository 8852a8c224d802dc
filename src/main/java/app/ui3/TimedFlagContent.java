package app.ui3;

import core.Unit;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;

/**
 * Re-runs ControlsKt.Indicator with the captured enabled flag and timeout. p0 must be a Composer
 * or the cast throws.
 */
public final class TimedFlagContent implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final int index;
    public final long timeoutMillis;

    public TimedFlagContent(long timeoutMillis, int flags, int index, boolean enabled) {
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Only the first flag word gets its low bit set. index is passed through as captured.
        int $this$updateChangedFlags$iv = this.flags | 1;
        ControlsKt.Indicator(this.enabled, this.timeoutMillis, composer, Companion.updateChangedFlags($this$updateChangedFlags$iv), this.index);
        return Unit.INSTANCE;
    }
}
