package app.catalog;

import S3.L_2;
import S3.NavController;
import m9.Unit;
import app.lambdas.PromotionItem;
import z9.Function1;

/**
 * Both branches are identical: the argument must be a non-null Long and becomes a PromotionItem,
 * so actionId does not change the outcome.
 */
public final class NavigateOnLongAction implements Function1 {
    public final int actionId;
    public final L_2 navController;

    public NavigateOnLongAction(L_2 navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                // Unboxing a null argument throws NullPointerException.
                long longValue = ((Long) obj).longValue();
                NavController.s(this.navController, new PromotionItem(longValue), null, 6);
                return Unit.INSTANCE;
            default:
                long longValue2 = ((Long) obj).longValue();
                NavController.s(this.navController, new PromotionItem(longValue2), null, 6);
                return Unit.INSTANCE;
        }
    }
}
