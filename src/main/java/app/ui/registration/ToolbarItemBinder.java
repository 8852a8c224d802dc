package app.ui.registration;

import D0.x1_2;
import m9.E_2;
import z9.p_2;

public final class ToolbarItemBinder implements p_2 {
    public final int $$changed;
    public final int $$default;
    public final long $amount;
    public final androidx.compose.ui.e_2 $modifier;

    public ToolbarItemBinder(androidx.compose.ui.e_2 modifier, long amount, int changed, int defaults) {
        this.$modifier = modifier;
        this.$amount = amount;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((D0.l_2) composer, ((Number) changed).intValue());
        return E_2.a;
    }

    public final void invoke(D0.l_2 composer, int changed) {
        // ORing 1 keeps bit 0 set, so 4 passes 5. defaults goes last, after the composer and the
        // x1_2 result.
        RegistrationInfoKt.showRegistrationInfo(this.$modifier, this.$amount, composer, x1_2.c(this.$$changed | 1), this.$$default);
    }
}
