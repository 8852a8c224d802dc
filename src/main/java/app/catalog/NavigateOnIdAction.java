/*
 * Single-argument navigation callback. The argument must be a String, and the constructor's
 * actionId picks the destination that wraps it: car item, moto item, test-drive models or vehicle
 * images. Each branch returns Unit.INSTANCE.
 */
package app.catalog;

import androidx.navigation.NavController;
import kotlin.Unit;
import app.catalog3.MotoCatalogItem;
import app.navigation.NavigationBuilder;
import testdrive.TestDriveModels;
import app.vehicle.list.AddVehicleImages;
import kotlin.jvm.functions.Function1;

public final class NavigateOnIdAction implements Function1 {
    public final int actionId;
    public final NavController navController;

    public NavigateOnIdAction(NavController navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                // Both catalog-item branches pass false; NavigateOnStringAction and
                // NavigateToMotoItemAction build the same items with true.
                this.navController.navigate(new CarCatalogItem((String) obj, false), null, null);
                return Unit.INSTANCE;
            case 1:
                this.navController.navigate(new MotoCatalogItem((String) obj, false), null, null);
                return Unit.INSTANCE;
            case 2:
                this.navController.navigate(new TestDriveModels((String) obj), null, null);
                return Unit.INSTANCE;
            default:
                // Any id outside 0 to 2 lands here, and a non-String argument fails with
                // ClassCastException before any navigation.
                AddVehicleImages addVehicleImages = new AddVehicleImages((String) obj);
                // Only this branch navigates with options, NavigationBuilder(3), rather than none.
                this.navController.navigate(addVehicleImages, new NavigationBuilder(3));
                return Unit.INSTANCE;
        }
    }
}
