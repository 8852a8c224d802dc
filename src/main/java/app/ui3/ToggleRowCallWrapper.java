/*
 * Re-invokes ToggleRow.drawToggleRow with a stored modifier, label, two flags and an onChange
 * callback when called as a (Composer, Int) function. The Int is unboxed and ignored, the changed
 * mask gets bit 0 set and passes through updateChangedFlags, and the defaults mask is forwarded as
 * stored.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleRowCallWrapper implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final boolean checked;
    public final boolean enabled;
    /**
     * Passed to drawToggleRow; this class never calls it.
     */
    public final Function1 onChange;

    public final int changedBits;
    public final int defaultsBits;

    public ToggleRowCallWrapper(
        androidx.compose.ui.Modifier modifier,
        String label,
        boolean checked,
        boolean enabled,
        Function1 onChange,
        int changedBits,
        int defaultsBits) {
        this.modifier = modifier;
        this.label = label;
        this.checked = checked;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    /**
     * The Int argument's cast still throws on a non-Number.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();

        Composer composer = (Composer) obj;
        // checked and enabled are both boolean, so their order is kept only by position.
        ToggleRow.drawToggleRow(
            this.modifier,
            this.label,
            this.checked,
            this.enabled,
            this.onChange,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
            this.defaultsBits);

        return Unit.INSTANCE;
    }
}
