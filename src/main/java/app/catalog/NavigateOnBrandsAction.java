package app.catalog;

import S3.NavController;
import m9.Unit;
import app.catalog3.MotoCatalogModels;
import z9.Function2;

/**
 * Both arguments must be Strings and go into the destination in the order received: id 0 builds
 * CatalogModels, any other id MotoCatalogModels.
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
                NavController.s(this.navController, new CatalogModels(str, (String) obj2), null, 6);
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                NavController.s(this.navController, new MotoCatalogModels(str2, (String) obj2), null, 6);
                return Unit.INSTANCE;
        }
    }
}
