package app.ui.registration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarSetup implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $alphaBase;
    public final Modifier $modifier;

    public ToolbarSetup(int alphaBase, Modifier modifier, int defaults, int changed) {
        this.$alphaBase = alphaBase;
        this.$modifier = modifier;
        this.$$default = defaults;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // ORing 1 keeps bit 0 set whatever changed holds, so 6 passes 7. The step goes first and
        // the defaults mask last, after the changed flags.
        StatusKt.spinner(this.$alphaBase, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
