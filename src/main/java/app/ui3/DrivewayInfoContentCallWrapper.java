/*
 * Packs the arguments of one DrivewayInfoKt.DrivewayInfoContent call into a Function2 so the call
 * can be repeated with the same model, boolean and float. The composer comes from invoke's first
 * argument. The Integer passed second is unboxed and otherwise unused, and the mask comes from the
 * stored changed field.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Calls DrivewayInfoContent again with the captured model, flag and float.
 */
public final class DrivewayInfoContentCallWrapper implements Function2 {

    public final DrivewayInfoModel detailText;
    public final boolean max;
    public final float subtitle;
    public final int changed;
    /**
     * Passed as DrivewayInfoContent's last argument, after the flag word.
     */
    public final int defaults;

    public DrivewayInfoContentCallWrapper(DrivewayInfoModel detailText, boolean max, float subtitle, int changed, int defaults) {
        this.detailText = detailText;
        this.max = max;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The low bit of changed is set first, so 2 becomes 3. defaults passes through untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DrivewayInfoKt.DrivewayInfoContent(this.detailText, this.max, this.subtitle, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
