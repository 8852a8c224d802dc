/*
 * Single-argument callback dispatched on an id fixed at construction. Ids 0 to 2 cast the argument
 * to a String and navigate to a car credit offer, moto credit offer or deal calculator item. Any
 * other id expects an EnterPinCodeMode and either hands it to navigateToPinCodeMode or pops the
 * back stack. Each branch that completes returns Unit.INSTANCE.
 */
package app.catalog;

import androidx.navigation.NavController;
import app.calculator.list.DealCalculatorItem;
import app.settings.PinCodeNavigationKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import app.catalog3.MotoCatalogCreditOffer;
import ru.zennetix.ui.pincode.update.EnterPinCodeMode;
import app.settings.CreatePinCode;
import kotlin.jvm.functions.Function1;

public final class NavigatePinCodeModeAction implements Function1 {
    public final int actionId;
    public final NavController navController;

    public NavigatePinCodeModeAction(NavController navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                this.navController.navigate(new CarCatalogCreditOffer((String) obj), null, null);
                return Unit.INSTANCE;
            case 1:
                this.navController.navigate(new MotoCatalogCreditOffer((String) obj), null, null);
                return Unit.INSTANCE;
            case 2:
                this.navController.navigate(new DealCalculatorItem((String) obj), null, null);
                return Unit.INSTANCE;
            default:
                // A null mode passes the cast but throws NullPointerException on ordinal(); a
                // value of another type throws ClassCastException.
                EnterPinCodeMode enterPinCodeMode = (EnterPinCodeMode) obj;
                // Branches on the ordinal: 0 opens CreatePinCode in the PIN screen's place, 1
                // pops back, and any other ordinal throws NoWhenBranchMatchedException. Reordering
                // or adding enum constants changes which branch runs.
                int ordinal = enterPinCodeMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // The boolean that popBackStack returns is ignored, so nothing reports
                        // whether an entry was actually removed.
                        this.navController.popBackStack();
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    // The whole mode object is passed along, not just its ordinal.
                    PinCodeNavigationKt.navigateToPinCodeMode(this.navController, enterPinCodeMode);
                }
                return Unit.INSTANCE;
        }
    }
}
