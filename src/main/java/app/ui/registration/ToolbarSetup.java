package app.ui.registration;

import D0.x1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToolbarSetup implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final androidx.compose.ui.Modifier $modifier;

    public ToolbarSetup(androidx.compose.ui.Modifier modifier, int defaults, int changed) {
        this.$modifier = modifier;
        this.$$default = defaults;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // ORing 1 keeps bit 0 set whatever changed holds, so 6 passes 7. The defaults value goes
        // first, ahead of the composer.
        StatusKt.spinner(this.$$default, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$modifier);
    }
}
