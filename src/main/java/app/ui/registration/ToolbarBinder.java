/*
 * Two-argument lambda that renders StatusKt.statusMessage with a stored int, modifier and
 * carDetails string. The generic invoke casts the composer and changed value, and the typed invoke
 * makes the call.
 */
package app.ui.registration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarBinder implements Function2 {
    public final String $carDetails;
    public final Modifier $modifier;
    public final int $value;

    public ToolbarBinder(int value, int changed, Modifier modifier, String carDetails) {
        this.$modifier = modifier;
        this.$carDetails = carDetails;
        this.$value = value;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A composer that is not a Composer, or a changed value that is not a Number, throws
        // ClassCastException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // statusMessage takes value, modifier and carDetails, then the composer and a fixed 1. The
        // constructor's changed argument is not stored.
        StatusKt.statusMessage(this.$value, this.$modifier, this.$carDetails, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
