/*
 * A Compose restart lambda: when called with a Composer, it redraws EditVehicleContent from the
 * captured UI state, the three callbacks and the saved change flags.
 */
package app.parking.edit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompositeHandler implements Function2 {
    public final EmployeeParkingEditVehicleUIState $brand;
    public final int $$dirty;
    public final Function0 $onClickBrand;
    public final Function1 $onClickDelete;
    public final Function0 $onError;

    public CompositeHandler(EmployeeParkingEditVehicleUIState editVehicleUiState, Function0<Unit> function0, Function1<? super Integer, Unit> function1, Function0<Unit> function02, int i) {
        this.$brand = editVehicleUiState;
        this.$onClickBrand = function0;
        this.$onClickDelete = function1;
        this.$onError = function02;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the captured flags, as Compose restart lambdas do, before updateChangedFlags
        // adjusts them for the new call.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
        EditVehicleKt.EditVehicleContent(this.$brand, this.$onClickBrand, this.$onClickDelete, this.$onError, composer, i);
        return Unit.INSTANCE;
    }
}
