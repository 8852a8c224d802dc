package app.vehicle3;

import app.core.Unit;
import app.functions.ColumnScopeReceiver;
import app.navigation.NavController2;
import app.notification.Intrinsics;

/**
 * Builds an EmployeeParkingSubmit from the ids and three integers, then navigates to it.
 */
public final class VehicleLocationHandler implements ColumnScopeReceiver {

    public final NavController2 store;

    public VehicleLocationHandler(NavController2 store) {
        this.store = store;
    }

    @Override
    public final Object handle(Object clientIdObject, String vehicleId, String locationId, Object firstObject, Object secondObject, Object thirdObject) {
        String clientId = (String) clientIdObject;
        // All three objects must be non-null Integers. Otherwise the cast or unboxing fails before
        // the id checks run.
        int firstValue = ((Integer) firstObject).intValue();
        int secondValue = ((Integer) secondObject).intValue();
        int thirdValue = ((Integer) thirdObject).intValue();
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        // The leading null and trailing 129 go to the constructor unchanged. The three ints keep
        // their first, second, third order.
        NavController2.navigate$default(this.store, new EmployeeParkingSubmit(null, clientId, vehicleId, locationId, firstValue, secondValue, thirdValue, 129), null, 6);
        return Unit.INSTANCE;
    }
}
