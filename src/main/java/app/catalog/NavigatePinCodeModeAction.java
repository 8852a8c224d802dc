package app.catalog;

import S3.NavController;
import app.calculator.list.DealCalculatorItem;
import app.domain.MultiNavFunction;
import m9.NoWhenBranchMatchedException;
import m9.Unit;
import app.catalog3.MotoCatalogCreditOffer;
import ru.zennetix.ui.pincode.update.EnterPinCodeMode;
import app.settings.CreatePinCode;
import z9.Function1;

/**
 * Ids 0 to 2 take a String for a credit offer or a calculator item; any other id takes an
 * EnterPinCodeMode.
 */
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
                String str = (String) obj;
                NavController.s(this.navController, new CarCatalogCreditOffer(str), null, 6);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                NavController.s(this.navController, new MotoCatalogCreditOffer(str2), null, 6);
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) obj;
                NavController.s(this.navController, new DealCalculatorItem(str3), null, 6);
                return Unit.INSTANCE;
            default:
                // A null argument throws NullPointerException at ordinal().
                EnterPinCodeMode enterPinCodeMode = (EnterPinCodeMode) obj;
                // Branches on the ordinal: 0 passes CreatePinCode with MultiNavFunction(6) to p, 1
                // calls u, and any other ordinal throws NoWhenBranchMatchedException. Reordering
                // or adding enum constants changes which branch runs.
                int ordinal = enterPinCodeMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        this.navController.u();
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    this.navController.p(CreatePinCode.INSTANCE, new MultiNavFunction(6));
                }
                return Unit.INSTANCE;
        }
    }
}
