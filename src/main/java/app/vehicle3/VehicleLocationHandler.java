/*
 * A six-argument callback that navigates to an EmployeeParkingSubmit destination. It casts three
 * strings and unboxes three ints from its Object arguments, rejects null ids with Intrinsics
 * checks, and calls navigate on the stored NavController with null options and extras.
 */
package app.vehicle3;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleLocationHandler implements Function6<Object, Object, Object, Object, Object, Object, Unit> {

    public final NavController store;

    public VehicleLocationHandler(NavController store) {
        this.store = store;
    }

    @Override
    public final Unit invoke(Object clientIdObject, Object vehicleIdObject, Object locationIdObject, Object firstObject, Object secondObject, Object thirdObject) {
        // The arguments arrive as clientId, vehicleId, locationId, then three ints. The casts are
        // written in a different order but bind by name, so their order has no effect.
        String vehicleId = (String) vehicleIdObject;
        String locationId = (String) locationIdObject;
        String clientId = (String) clientIdObject;
        // A null int argument throws NullPointerException during unboxing, before any id check
        // runs.
        int firstValue = ((Integer) firstObject).intValue();
        int secondValue = ((Integer) secondObject).intValue();
        int thirdValue = ((Integer) thirdObject).intValue();
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        // The three ints keep their first, second, third order; a new contract is no prolongation.
        this.store.navigate(new EmployeeParkingSubmit(null, clientId, vehicleId, locationId, firstValue, secondValue, thirdValue, false), null, null);
        return Unit.INSTANCE;
    }
}
