/*
 * A one-argument callback that navigates the stored NavController to a destination built from its
 * argument. Variant 0 builds a PromotionItem from a Long, variant 1 an EmployeeItem from an
 * Integer, and any other variant an EmployeeParkingAddVehicle from a String.
 */
package app.lambdas;

import employee.EmployeeItem;
import app.vehicle3.EmployeeParkingAddVehicle;

public final class NavigationDispatcher implements kotlin.jvm.functions.Function1 {

    public final int variant;

    public final androidx.navigation.NavController navigator;

    public NavigationDispatcher(androidx.navigation.NavController navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        PromotionItem promotionItem;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.navigation.NavController navController = this.navigator;
        switch (this.variant) {
            case 0:
                promotionItem = new PromotionItem(((Long) obj).longValue());
                navController.navigate(promotionItem);
                return unit;
            case 1:
                navController.navigate(new EmployeeItem(((Integer) obj).intValue()));
                return unit;
            default:
                String it = (String) obj;
                // A null String fails here with Kotlin's null-parameter exception, before any
                // navigation happens.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                navController.navigate(new EmployeeParkingAddVehicle(it));
                return unit;
        }
    }
}
