/*
 * Wraps a screen call as a two-argument composable callback. The constructor stores the screen's
 * arguments; invoke, given a Composer and an Integer, casts them back and calls one of three
 * screen functions. The three constructors fix $$fenotypeClassCode at 0, 1 or 2 and place their
 * arguments into the same four fields in different orders. invoke recovers each value with the
 * cast that matches the code.
 */
package ui.bonus.adding;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.addvehicle.AddVehicleScreenKt;
import app.addvehicle.AddVehicleViewModel;
import app.service.booking.BookingScreenKt;
import app.service.booking.UpcomingCarServiceViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeStateLambda implements Function2 {
    public final int $$fenotypeClassCode;
    public final Function1 action;
    public final Object callback;
    public final Function0 callback1;
    public final Object first;

    /**
     * Code 0: the String goes into callback and the second Function0 into first. The trailing int
     * is unused.
     */
    public ComposeStateLambda(String str, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.$$fenotypeClassCode = 0;
        this.action = function1;
        this.callback = str;
        this.callback1 = function0;
        this.first = function02;
    }

    /**
     * This constructor sets code 2 even though it is declared second. The view model goes into
     * callback and the content function into first.
     */
    public ComposeStateLambda(AddVehicleViewModel settingsController, Function0 function0, Function1 function1, Function4 contentFunction, int i) {
        this.$$fenotypeClassCode = 2;
        this.callback = settingsController;
        this.callback1 = function0;
        this.action = function1;
        this.first = contentFunction;
    }

    /**
     * Code 1: the Function3 is stored in callback and the view model in first.
     */
    public ComposeStateLambda(Function1 function1, Function3 function3, Function0 function0, UpcomingCarServiceViewModel upcomingCarServiceViewModel, int i) {
        this.$$fenotypeClassCode = 1;
        this.action = function1;
        this.callback = function3;
        this.callback1 = function0;
        this.first = upcomingCarServiceViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$fenotypeClassCode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is only unboxed and its value is unused. The screen
                // receives the mask from updateChangedFlags(1).
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentErrorScreenKt.PaymentErrorScreen((String) this.callback, this.action, this.callback1, (Function0) this.first, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // This call and the default branch both pass an extra trailing 0 after the mask;
                // the payment error screen call above does not.
                BookingScreenKt.BookingScreen(this.action, (Function3) this.callback, this.callback1, (UpcomingCarServiceViewModel) this.first, composer2, changed2, 0);
                return Unit.INSTANCE;
            // Handles code 2 and every other value that is not 0 or 1.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The view model is read from callback and the content function from first, which
                // is where the code-2 constructor put them.
                AddVehicleScreenKt.ShowAddVehicleScreen((AddVehicleViewModel) this.callback, this.callback1, this.action, (Function4) this.first, composer3, changed3, 0);
                return Unit.INSTANCE;
        }
    }
}
