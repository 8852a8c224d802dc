/*
 * Single-argument navigation callback whose destination depends on an id fixed at construction.
 * Each branch makes exactly one navigate call with no options or extras and returns Unit.INSTANCE.
 */
package app.catalog;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import app.lambdas.PromotionItem;
import kotlin.jvm.functions.Function1;

/**
 * Id 0 and the default branch take a String and pass CarCatalogItem(the String, true); only id 1 expects a
 * Long and passes a PromotionItem.
 */
public final class NavigateOnStringAction implements Function1 {
    public final int actionId;
    public final NavHostController navController;

    public NavigateOnStringAction(NavHostController navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                // The true flag differs from NavigateOnIdAction, which opens the same
                // CarCatalogItem with false.
                this.navController.navigate(new CarCatalogItem((String) obj, true), null, null);
                return Unit.INSTANCE;
            case 1:
                // Passing a String to id 1, or a Long to the other ids, fails with
                // ClassCastException.
                long longValue = ((Long) obj).longValue();
                this.navController.navigate(new PromotionItem(longValue), null, null);
                return Unit.INSTANCE;
            default:
                this.navController.navigate(new CarCatalogItem((String) obj, true), null, null);
                return Unit.INSTANCE;
        }
    }
}
