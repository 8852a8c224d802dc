package app.catalog;

import androidx.navigation.NavController;
import kotlin.Unit;
import app.catalog3.MotoCatalogModels;
import kotlin.jvm.functions.Function2;

/**
 * Both arguments must be Strings and go into the destination in the order received: id 0 builds
 * CarCatalogModels, any other id MotoCatalogModels.
 */
public final class NavigateOnBrandsAction implements Function2 {
    public final int actionId;
    public final NavController navController;

    public NavigateOnBrandsAction(NavController navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.actionId) {
            case 0:
                String str = (String) obj;
                // The second argument is cast inline, so a non-String throws ClassCastException.
                this.navController.navigate(new CarCatalogModels(str, (String) obj2), null, null);
                return Unit.INSTANCE;
            default:
                this.navController.navigate(new MotoCatalogModels((String) obj, (String) obj2), null, null);
                return Unit.INSTANCE;
        }
    }
}
