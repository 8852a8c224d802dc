package ui.service;

import S3.L_2;
import java.io.Serializable;
import m9.E_2;
import app.model.Car;
import ru.zennetix.domain.ServiceType;
import ru.zennetix.ui.car.CarListVariant;

public final class CarServiceLauncher implements z9.s_2 {
    public final L_2 navController;

    public CarServiceLauncher(L_2 navController) {
        this.navController = navController;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable) {
        Car car = (Car) obj;
        ServiceType serviceType = (ServiceType) obj2;
        CarListVariant variant = (CarListVariant) obj3;
        String str = (String) obj4;
        String analytics = (String) serializable;
        A9.o_2.g(car, "car");
        A9.o_2.g(serviceType, "type");
        A9.o_2.g(variant, "<unused var>");
        String vin = car.getWinZn();
        ServiceComment serviceComment = new ServiceComment(serviceType, vin, analytics, str, null, 48);
        S3.l_2.s(this.navController, serviceComment, null, 6);
        return E_2.a;
    }
}
