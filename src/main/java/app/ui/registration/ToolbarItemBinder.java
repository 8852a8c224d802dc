/*
 * Lambda that calls RegistrationInfoKt.showRegistrationInfo with a stored modifier and long
 * amount. It passes the changed and defaults masks captured at construction, not the changed value
 * it is invoked with.
 */
package app.ui.registration;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarItemBinder implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $amount;
    public final androidx.compose.ui.Modifier $modifier;

    /**
     * Both changed and defaults are stored because the typed invoke forwards them on every call.
     */
    public ToolbarItemBinder(androidx.compose.ui.Modifier modifier, long amount, int changed, int defaults) {
        this.$modifier = modifier;
        this.$amount = amount;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A composer that is not a Composer, or a changed value that is not a Number, throws
        // ClassCastException.
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // ORing 1 keeps bit 0 set, so 4 passes 5. defaults goes last, after the composer and the
        // updateChangedFlags result.
        RegistrationInfoKt.showRegistrationInfo(this.$modifier, this.$amount, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
