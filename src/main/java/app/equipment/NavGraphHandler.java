/*
 * Adapts AddVehicleScreens.AddVehicleContent to a Function2 that Compose can call with a Composer,
 * passing along the navigator and three callbacks captured at construction.
 */
package app.equipment;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavGraphHandler implements Function2 {
    public final EmployeeParkingAddVehicleUIState navigator;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function0 onClose;

    public NavGraphHandler(EmployeeParkingAddVehicleUIState navigator, Function0 onBack, Function1 onSelect, Function0 onClose, int i) {
        this.navigator = navigator;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer, otherwise the cast below throws
        // ClassCastException; its value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AddVehicleScreens.AddVehicleContent(this.navigator, this.onBack, this.onSelect, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
