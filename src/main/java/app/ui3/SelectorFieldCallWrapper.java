/*
 * Replays SelectorFields.SelectorField with the value-change callback, modifier, float value and
 * enabled flag captured when the wrapper was built. The float is passed as stored, so every replay
 * sends the value from construction time.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SelectorFieldCallWrapper implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final float value;

    public SelectorFieldCallWrapper(Function1 onValueChange, Modifier modifier, float value, boolean enabled, int flags) {
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Flags with its lowest bit set (2 becomes 3) is the only int SelectorField receives.
        int $this$updateChangedFlags$iv = this.flags | 1;
        SelectorFields.SelectorField(this.onValueChange, this.modifier, this.value, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags($this$updateChangedFlags$iv));
        return Unit.INSTANCE;
    }
}
