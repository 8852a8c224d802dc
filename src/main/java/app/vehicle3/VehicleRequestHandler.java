package app.vehicle3;

import app.core.Unit;
import app.functions.AnimatedContentFunction;
import app.navigation.NavController2;
import app.notification.Intrinsics;

/**
 * Unpacks four untyped arguments and navigates to an EmployeeParkingPlace built from them.
 */
public final class VehicleRequestHandler implements AnimatedContentFunction {

    public final NavController2 store;

    public VehicleRequestHandler(NavController2 store) {
        this.store = store;
    }

    @Override
    public final Object handle(Object clientIdObject, Object vehicleIdObject, Object locationIdObject, Object numberObject) {
        String clientId = (String) clientIdObject;
        String vehicleId = (String) vehicleIdObject;
        String locationId = (String) locationIdObject;
        // numberObject must be a non-null Integer. Null fails on unboxing and any other type fails
        // on the cast, both before the null checks below.
        int number = ((Integer) numberObject).intValue();
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        // The constructor takes number second, not last. The null and 6 go to navigate$default
        // unchanged.
        NavController2.navigate$default(this.store, new EmployeeParkingPlace(clientId, number, vehicleId, locationId), null, 6);
        return Unit.INSTANCE;
    }
}
