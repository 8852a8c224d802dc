package ui.service;

import S3.L_2;
import m9.E_2;
import ru.zennetix.domain.ServiceType;
import ru.zennetix.ui.car.CarListFilter;
import ru.zennetix.ui.car.CarListVariant;
import app.vehicle.list.VehicleList;

/**
 * Opens the vehicle list in service mode for the chosen service type.
 */
public final class ServiceListLauncher implements z9.q_2 {
    public final L_2 navController;

    public ServiceListLauncher(L_2 navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ServiceType serviceType = (ServiceType) obj;
        String str = (String) obj2;
        String analytics = (String) obj3;
        A9.o_2.g(serviceType, "type");
        A9.o_2.g(analytics, "analytics");
        CarListVariant carListVariant = CarListVariant.SERVICE;
        // MOTO picks the moto filter and sets the flag. Every other type gets the auto filter.
        CarListFilter carListFilter = serviceType == ServiceType.MOTO ? CarListFilter.MOTO : CarListFilter.AUTO;
        boolean z = serviceType == ServiceType.MOTO;
        // The second argument may be null. Only type and analytics are null-checked.
        VehicleList vehicleList = new VehicleList(carListVariant, carListFilter, z, serviceType, null, analytics, str, 16);
        S3.l_2.s(this.navController, vehicleList, null, 6);
        return E_2.a;
    }
}
