/*
 * Repeats ConfirmDialog.showConfirmDialog with a captured DismissReason and three Function0 slots
 * each time the composition invokes it with a Composer.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotsContent implements Function2 {
    public final DismissReason $reason;
    public final Function0 $leading;
    public final Function0 $trailing;
    public final Function0 $action;
    public final int $$default;

    public SlotsContent(DismissReason reason, Function0 leading, Function0 trailing, Function0 action, int changed, int defaultMask) {
        this.$reason = reason;
        this.$leading = leading;
        this.$trailing = trailing;
        this.$action = action;
        // Passed on unchanged as the last argument, the default mask.
        this.$$default = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // 49 is binary 110001, which sets bit 0 and bits 4 and 5. The flags are therefore fixed
        // and do not depend on the constructor's changed argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        ConfirmDialog.showConfirmDialog(this.$reason, this.$leading, this.$trailing, this.$action, composer, flags, this.$$default);
        return Unit.INSTANCE;
    }
}
