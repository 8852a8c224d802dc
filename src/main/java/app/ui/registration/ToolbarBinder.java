package app.ui.registration;

import D0.x1_2;
import m9.E_2;
import z9.p_2;

public final class ToolbarBinder implements p_2 {
    public final String $carDetails;
    public final androidx.compose.ui.e_2 $modifier;
    public final int $value;

    public ToolbarBinder(int value, int changed, androidx.compose.ui.e_2 modifier, String carDetails) {
        this.$modifier = modifier;
        this.$carDetails = carDetails;
        this.$value = value;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((D0.l_2) composer, ((Number) changed).intValue());
        return E_2.a;
    }

    public final void invoke(D0.l_2 composer, int changed) {
        // statusMessage takes value, the x1_2.c(1) result, composer, modifier, carDetails, which
        // is not the constructor's order. The constructor's changed argument is not stored.
        StatusKt.statusMessage(this.$value, x1_2.c(1), composer, this.$modifier, this.$carDetails);
    }
}
