package app.catalog;

import S3.NavController;
import m9.Unit;
import app.catalog3.MotoCatalogItem;
import app.navigation.NavigationBuilder;
import testdrive.TestDriveModels;
import app.vehicle.list.AddVehicleImages;
import z9.Function1;

/**
 * Every id expects a String argument. Ids 0 and 1 pass false as the second item argument, where
 * NavigateOnStringAction passes true.
 */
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
                String str = (String) obj;
                NavController.s(this.navController, new CatalogItem(str, false), null, 6);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                NavController.s(this.navController, new MotoCatalogItem(str2, false), null, 6);
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) obj;
                NavController.s(this.navController, new TestDriveModels(str3), null, 6);
                return Unit.INSTANCE;
            default:
                String str4 = (String) obj;
                AddVehicleImages addVehicleImages = new AddVehicleImages(str4);
                // Only this branch calls p with NavigationBuilder(3) rather than s with null and
                // 6.
                NavigationBuilder navigationBuilder = new NavigationBuilder(3);
                this.navController.p(addVehicleImages, navigationBuilder);
                return Unit.INSTANCE;
        }
    }
}
