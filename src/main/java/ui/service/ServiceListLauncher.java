/*
 * Three-argument callback that opens a VehicleList in SERVICE mode for a service type, forwarding
 * analytics and the second argument. MOTO maps to the MOTO filter and a true flag; every other
 * type maps to AUTO and false.
 */
package ui.service;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import ru.zennetix.domain.ServiceType;
import ru.zennetix.ui.car.CarListFilter;
import ru.zennetix.ui.car.CarListVariant;
import app.vehicle.list.VehicleList;

public final class ServiceListLauncher implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final NavHostController navController;

    public ServiceListLauncher(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ServiceType serviceType = (ServiceType) obj;
        String str = (String) obj2;
        String analytics = (String) obj3;
        // The second argument may be null and is passed through as the last VehicleList value.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceType, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "analytics");
        CarListVariant carListVariant = CarListVariant.SERVICE;
        CarListFilter carListFilter = serviceType == ServiceType.MOTO ? CarListFilter.MOTO : CarListFilter.AUTO;
        boolean z = serviceType == ServiceType.MOTO;
        VehicleList vehicleList = new VehicleList(carListVariant, carListFilter, z, serviceType, null, analytics, str);
        this.navController.navigate(vehicleList);
        return Unit.INSTANCE;
    }
}
