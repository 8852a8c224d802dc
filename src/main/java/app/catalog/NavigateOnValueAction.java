/*
 * Single-argument callback for promotion and service screens. Ids 0 and 1 unbox a Long into a
 * PromotionItem, and every other id treats the argument as a String for ServiceTypes. Each branch
 * returns Unit.INSTANCE.
 */
package app.catalog;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import app.lambdas.PromotionItem;
import ui.service.ServiceTypes;
import kotlin.jvm.functions.Function1;

public final class NavigateOnValueAction implements Function1 {
    public final int actionId;
    public final NavHostController navController;

    public NavigateOnValueAction(NavHostController navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                long longValue = ((Long) obj).longValue();
                this.navController.navigate(new PromotionItem(longValue), null, null);
                return Unit.INSTANCE;
            case 1:
                long longValue2 = ((Long) obj).longValue();
                this.navController.navigate(new PromotionItem(longValue2), null, null);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                // ServiceTypes gets null first, the String second, and the STO constant's name()
                // text third, so a String is passed rather than the enum constant itself.
                this.navController.navigate(new ServiceTypes(null, str, ru.zennetix.ui.service.ServiceAnalyticEvent.STO.name()), null, null);
                return Unit.INSTANCE;
        }
    }
}
