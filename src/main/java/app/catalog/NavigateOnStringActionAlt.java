package app.catalog;

import S3.L_2;
import S3.NavController;
import m9.Unit;
import app.catalog3.MotoCatalogItem;
import app.lambdas.PromotionItem;
import z9.Function1;

/**
 * Same layout as NavigateOnStringAction, but the String branches build MotoCatalogItem(str, true).
 * Id 1 needs a Long for a PromotionItem.
 */
public final class NavigateOnStringActionAlt implements Function1 {
    public final int actionId;
    public final L_2 navController;

    public NavigateOnStringActionAlt(L_2 navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other id needs a String; another type throws ClassCastException.
        switch (this.actionId) {
            case 0:
                String str = (String) obj;
                NavController.s(this.navController, new MotoCatalogItem(str, true), null, 6);
                return Unit.INSTANCE;
            case 1:
                long longValue = ((Long) obj).longValue();
                NavController.s(this.navController, new PromotionItem(longValue), null, 6);
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                NavController.s(this.navController, new MotoCatalogItem(str2, true), null, 6);
                return Unit.INSTANCE;
        }
    }
}
