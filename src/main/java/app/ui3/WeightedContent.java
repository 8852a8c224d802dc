package app.ui3;

import androidx.compose.ui.e_2;
import core.Unit;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;

/**
 * Re-runs FloatValueText with the captured modifier and float value. The flag word is a fixed
 * constant.
 */
public final class WeightedContent implements Function2 {
    public final e_2 modifier;
    public final float weight;

    public WeightedContent(e_2 modifier, float weight, int changed) {
        this.modifier = modifier;
        this.weight = weight;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        FloatValueTextKt.FloatValueText(this.modifier, this.weight, composer, Companion.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
