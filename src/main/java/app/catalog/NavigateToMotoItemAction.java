/*
 * Single-argument callback that opens a moto catalog item for a String or, for id 1, a promotion
 * for a Long. It returns Unit.INSTANCE from every branch.
 */
package app.catalog;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import app.catalog3.MotoCatalogItem;
import app.lambdas.PromotionItem;
import kotlin.jvm.functions.Function1;

/**
 * Same layout as NavigateOnStringAction, but the String branches build MotoCatalogItem(the String, true).
 * Id 1 needs a Long for a PromotionItem.
 */
public final class NavigateToMotoItemAction implements Function1 {
    public final int actionId;
    public final NavHostController navController;

    public NavigateToMotoItemAction(NavHostController navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                // The true flag matches NavigateOnStringAction's car items and differs from
                // NavigateOnIdAction's false.
                this.navController.navigate(new MotoCatalogItem((String) obj, true), null, null);
                return Unit.INSTANCE;
            case 1:
                // Unboxing fails with NullPointerException on null and with ClassCastException on
                // a String.
                long longValue = ((Long) obj).longValue();
                this.navController.navigate(new PromotionItem(longValue), null, null);
                return Unit.INSTANCE;
            default:
                this.navController.navigate(new MotoCatalogItem((String) obj, true), null, null);
                return Unit.INSTANCE;
        }
    }
}
