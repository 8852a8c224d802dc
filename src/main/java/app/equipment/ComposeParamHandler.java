/*
 * Lets one Function2 class render one of three Compose screens, chosen by the branch fixed at
 * construction, and forwards a callback and two captured objects to that screen. The Composer
 * arrives as the first argument. The second argument is cast to Integer and then ignored, so a
 * non-Integer value throws ClassCastException.
 */
package app.equipment;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;


import app.employees.ui.EmployeeMainViewModel;
import app.employees.ui.EmployeesMenuKt;

import app.ui.actions.StartPromotionListKt;
import app.ui.actions.StartPromotionListViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeParamHandler implements Function2 {
    public final int branch;
    public final Function0 callback;
    public final Object capturedC;
    public final Object capturedD;

    /**
     * The fourth argument is not stored; only the fifth selects the branch.
     */
    public ComposeParamHandler(Function0 function0, Object obj, Object obj2, int i, int i2) {
        this.branch = i2;
        this.callback = function0;
        this.capturedC = obj;
        this.capturedD = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Every branch passes updateChangedFlags(1) and a trailing 0 unchanged to its
                // screen.
                AddVehicleScreens.AddVehicleScreen(this.callback, (Function2) this.capturedC, (CreditViewModel) this.capturedD, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                StartPromotionListKt.StartPromotionScreen(this.callback, (Function1) this.capturedC, (StartPromotionListViewModel) this.capturedD, composer2, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, capturedC here is the view model and capturedD the
                // Function1, so a constructor call for this branch must supply them in that order.
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // In this branch callback is the employees screen's back action.
                EmployeesMenuKt.EmployeesScreen(this.callback, (EmployeeMainViewModel) this.capturedC, (Function1) this.capturedD, composer3, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
        }
    }
}
