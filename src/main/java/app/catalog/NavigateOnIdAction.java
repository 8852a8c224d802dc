package app.catalog;

import androidx.navigation.NavController;
import kotlin.Unit;
import app.catalog3.MotoCatalogItem;
import app.navigation.NavigationBuilder;
import testdrive.TestDriveModels;
import app.vehicle.list.AddVehicleImages;
import kotlin.jvm.functions.Function1;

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
                this.navController.navigate(new CarCatalogItem(str, false), null, null);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                this.navController.navigate(new MotoCatalogItem(str2, false), null, null);
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) obj;
                this.navController.navigate(new TestDriveModels(str3), null, null);
                return Unit.INSTANCE;
            default:
                String str4 = (String) obj;
                AddVehicleImages addVehicleImages = new AddVehicleImages(str4);
                // Only this branch navigates with options, NavigationBuilder(3), rather than none.
                NavigationBuilder navigationBuilder = new NavigationBuilder(3);
                this.navController.navigate(addVehicleImages, navigationBuilder);
                return Unit.INSTANCE;
        }
    }
}
