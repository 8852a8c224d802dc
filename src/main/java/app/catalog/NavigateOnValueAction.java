package app.catalog;

import S3.L_2;
import S3.NavController;
import m9.Unit;
import app.lambdas.PromotionItem;
import ui.service.ServiceTypes;
import z9.Function1;

/**
 * actionId sets how the single argument is read: ids 0 and 1 cast it to Long for a PromotionItem,
 * and any other id casts it to String.
 */
public final class NavigateOnValueAction implements Function1 {
    public final int actionId;
    public final L_2 navController;

    public NavigateOnValueAction(L_2 navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of the wrong type throws ClassCastException, and a null Long throws
        // NullPointerException when unboxed.
        switch (this.actionId) {
            case 0:
                long longValue = ((Long) obj).longValue();
                NavController.s(this.navController, new PromotionItem(longValue), null, 6);
                return Unit.INSTANCE;
            case 1:
                long longValue2 = ((Long) obj).longValue();
                NavController.s(this.navController, new PromotionItem(longValue2), null, 6);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                // The string is the second ServiceTypes argument; null and 5 are passed as they
                // are.
                NavController.s(this.navController, new ServiceTypes(null, str, 5), null, 6);
                return Unit.INSTANCE;
        }
    }
}
