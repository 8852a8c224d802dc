package app.ui.registration;

import D0.x1_2;
import m9.E_2;
import z9.p_2;

public final class ToolbarSetup implements p_2 {
    public final int $$changed;
    public final int $$default;
    public final androidx.compose.ui.e_2 $modifier;

    public ToolbarSetup(androidx.compose.ui.e_2 modifier, int defaults, int changed) {
        this.$modifier = modifier;
        this.$$default = defaults;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((D0.l_2) composer, ((Number) changed).intValue());
        return E_2.a;
    }

    public final void invoke(D0.l_2 composer, int changed) {
        // ORing 1 keeps bit 0 set whatever changed holds, so 6 passes 7. The defaults value goes
        // first, ahead of the composer.
        StatusKt.spinner(this.$$default, x1_2.c(this.$$changed | 1), composer, this.$modifier);
    }
}
