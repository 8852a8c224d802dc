/*
 * A Compose content lambda that passes its captured item, two callbacks and an extra value to one
 * of two composables. Selector 1 shows the barrier dialog, and any other selector shows the
 * parking item card. The Integer argument is unboxed and ignored, and the changed flags come from
 * fixed constants (1 and 3073) run through updateChangedFlags.
 */
package employee.parking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.blockpost.BarrierDialogKt;
import app.blockpost.OpenBarrierDialogUIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableBinder implements Function2 {
    public final Function0 firstAction;
    public final Object item;
    public final Object extra;
    public final Function0 secondAction;
    public final int selector;

    /**
     * id is not stored. extra must be a Function0 for selector 1 and a Modifier otherwise, to
     * match the cast in invoke.
     */
    public ComposableBinder(final Object item, final Function0 firstAction, final Function0 secondAction,
                            final Object extra, final int id, int selector) {
        this.selector = selector;
        this.item = item;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.selector) {
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(1);

                // Argument order follows BarrierDialogContent's parameters: state, first action,
                // second action, extra callback, composer, flags.
                BarrierDialogKt.BarrierDialogContent((OpenBarrierDialogUIState) this.item, this.firstAction, this.secondAction, (Function0) this.extra, composer, $dirty1);

                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(3073);

                // Here extra goes in as a Modifier, in the same position where the dialog branch
                // passes a callback.
                VehicleDialogs.showItemCard((EmployeeParkingListUIState.ParkingItem) this.item, this.firstAction, this.secondAction, (Modifier) this.extra, composer, $dirty);

                return Unit.INSTANCE;
        }
    }
}
