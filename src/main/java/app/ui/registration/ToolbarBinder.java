package app.ui.registration;

import D0.x1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToolbarBinder implements Function2 {
    public final String $carDetails;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $value;

    public ToolbarBinder(int value, int changed, androidx.compose.ui.Modifier modifier, String carDetails) {
        this.$modifier = modifier;
        this.$carDetails = carDetails;
        this.$value = value;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // statusMessage takes value, the RecomposeScopeImplKt.updateChangedFlags(1) result, composer, modifier, carDetails, which
        // is not the constructor's order. The constructor's changed argument is not stored.
        StatusKt.statusMessage(this.$value, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.$modifier, this.$carDetails);
    }
}
