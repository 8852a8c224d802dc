package ui.service;

import m9.E_2;
import ru.zennetix.domain.ServiceType;

public final class VinServiceLauncher implements z9.t_2 {
    public final S3.l_2 navController;

    public VinServiceLauncher(S3.l_2 navController) {
        this.navController = navController;
    }

    @Override
    public final Object b(Object obj, String str, String str2, Object obj2, Object obj3, Object obj4) {
        ServiceType serviceType = (ServiceType) obj;
        String str3 = (String) obj2;
        String str4 = (String) obj3;
        String analytics = (String) obj4;
        A9.o_2.g(serviceType, "type");
        A9.o_2.g(str, "vin");
        A9.o_2.g(analytics, "analytics");
        ServiceDate serviceDate = new ServiceDate(serviceType, str, analytics, str3, str2, str4);
        S3.l_2.s(this.navController, serviceDate, null, 6);
        return E_2.a;
    }
}
