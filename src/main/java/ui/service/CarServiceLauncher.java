/*
 * Five-argument callback that opens a ServiceComment destination for a car. It uses the car's
 * getWin_zn value as the second constructor argument and forwards the type, the analytics string
 * and the fourth argument, leaving the last two values null.
 */
package ui.service;

import androidx.navigation.NavHostController;
import java.io.Serializable;
import kotlin.Unit;
import app.model.Car;
import ru.zennetix.domain.ServiceType;
import ru.zennetix.ui.car.CarListVariant;

public final class CarServiceLauncher implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Serializable, Object> {
    public final NavHostController navController;

    public CarServiceLauncher(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable) {
        Car car = (Car) obj;
        ServiceType serviceType = (ServiceType) obj2;
        CarListVariant variant = (CarListVariant) obj3;
        String str = (String) obj4;
        // A Serializable that is not a String fails this cast with a ClassCastException.
        String analytics = (String) serializable;
        // Car, type and variant throw on null; the fourth argument and analytics are not checked
        // here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(car, "car");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceType, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variant, "<unused var>");
        String vin = car.getWin_zn();
        ServiceComment serviceComment = new ServiceComment(serviceType, vin, analytics, str, null, null);
        this.navController.navigate(serviceComment);
        return Unit.INSTANCE;
    }
}
