/*
 * Replays one FloatValueTextKt.FloatValueText call as a Function2, taking the Composer from invoke
 * and the modifier and float from its fields.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-runs FloatValueText with the captured modifier and float value. The flag word is a fixed
 * constant.
 */
public final class FloatValueTextCallWrapper implements Function2 {
    public final Modifier modifier;
    public final float weight;

    public FloatValueTextCallWrapper(Modifier modifier, float weight, int changed) {
        this.modifier = modifier;
        this.weight = weight;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The mask is always 7 here, whatever changed value the constructor got, because that
        // argument is not stored.
        FloatValueTextKt.FloatValueText(this.modifier, this.weight, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
