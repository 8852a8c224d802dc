/*
 * A four-argument callback that casts a client id, a vehicle id and a location id, and unboxes an
 * int. It null-checks the three ids and navigates the stored NavController to an
 * EmployeeParkingPlace built from them, with null options and extras.
 */
package app.vehicle3;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleRequestHandler implements Function4<Object, Object, Object, Object, Unit> {

    public final NavController store;

    public VehicleRequestHandler(NavController store) {
        this.store = store;
    }

    @Override
    public final Unit invoke(Object clientIdObject, Object vehicleIdObject, Object locationIdObject, Object numberObject) {
        String clientId = (String) clientIdObject;
        String vehicleId = (String) vehicleIdObject;
        String locationId = (String) locationIdObject;
        // A null number throws NullPointerException during unboxing, before the id checks. A null
        // id throws from checkNotNullParameter. In either case navigate is never reached.
        int number = ((Integer) numberObject).intValue();
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        this.store.navigate(new EmployeeParkingPlace(clientId, vehicleId, locationId, number), null, null);
        return Unit.INSTANCE;
    }
}
