/*
 * Replays ControlsKt.Indicator inside the captured BoxScope with the enabled flag and timeout. The
 * call order differs from the constructor's: scope, enabled, timeoutMillis, Composer, changed
 * word, then index as the last int.
 */
package app.ui3;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorCallWrapper implements Function2 {
    public final BoxScope scope;
    public final boolean enabled;
    public final int flags;
    public final int index;
    public final long timeoutMillis;

    public IndicatorCallWrapper(BoxScope scope, long timeoutMillis, int flags, int index, boolean enabled) {
        this.scope = scope;
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Only flags is altered, by setting its lowest bit, so a flags of 6 reaches
        // updateChangedFlags as 7. Index is forwarded untouched.
        int $this$updateChangedFlags$iv = this.flags | 1;
        ControlsKt.Indicator(this.scope, this.enabled, this.timeoutMillis, composer, RecomposeScopeImplKt.updateChangedFlags($this$updateChangedFlags$iv), this.index);
        return Unit.INSTANCE;
    }
}
