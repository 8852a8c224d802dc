package app.catalog;

import S3.L_2;
import S3.NavController;
import m9.Unit;
import app.lambdas.PromotionItem;
import z9.Function1;

/**
 * Id 0 and the default branch take a String and pass CatalogItem(str, true); only id 1 expects a
 * Long and passes a PromotionItem.
 */
public final class NavigateOnStringAction implements Function1 {
    public final int actionId;
    public final L_2 navController;

    public NavigateOnStringAction(L_2 navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other argument type for the chosen id throws ClassCastException.
        switch (this.actionId) {
            case 0:
                String str = (String) obj;
                NavController.s(this.navController, new CatalogItem(str, true), null, 6);
                return Unit.INSTANCE;
            case 1:
                long longValue = ((Long) obj).longValue();
                NavController.s(this.navController, new PromotionItem(longValue), null, 6);
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                NavController.s(this.navController, new CatalogItem(str2, true), null, 6);
                return Unit.INSTANCE;
        }
    }
}
