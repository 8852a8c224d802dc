/*
 * Single-argument callback that unboxes a Long and navigates to the PromotionItem built from it,
 * returning Unit.INSTANCE.
 */
package app.catalog;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import app.lambdas.PromotionItem;
import kotlin.jvm.functions.Function1;

public final class NavigateOnLongAction implements Function1 {
    public final int actionId;
    public final NavHostController navController;

    public NavigateOnLongAction(NavHostController navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches do the same thing, so actionId never changes the destination. A null
        // argument throws NullPointerException on unboxing, and a non-Long throws
        // ClassCastException.
        switch (this.actionId) {
            case 0:
                long longValue = ((Long) obj).longValue();
                this.navController.navigate(new PromotionItem(longValue), null, null);
                return Unit.INSTANCE;
            default:
                long longValue2 = ((Long) obj).longValue();
                this.navController.navigate(new PromotionItem(longValue2), null, null);
                return Unit.INSTANCE;
        }
    }
}
