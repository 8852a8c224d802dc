/*
 * Four-argument callback that acts only when isEnabled returns true. With a null second argument
 * it hands the type, the third argument and analytics to the fallback. Otherwise it navigates to a
 * ServiceComment built from the same values, with the second argument in the slot that
 * CarServiceLauncher fills from the car.
 */
package ui.service;

import kotlin.Unit;
import ru.zennetix.domain.ServiceType;

public final class ServiceRequestHandler implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final kotlin.jvm.functions.Function0<Boolean> isEnabled;
    public final kotlin.jvm.functions.Function3<Object, Object, Object, ?> fallback;
    public final androidx.navigation.NavController navController;

    public ServiceRequestHandler(kotlin.jvm.functions.Function0<Boolean> isEnabled, kotlin.jvm.functions.Function3<Object, Object, Object, ?> fallback, androidx.navigation.NavController navController) {
        this.isEnabled = isEnabled;
        this.fallback = fallback;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ServiceType serviceType = (ServiceType) obj;
        String str = (String) obj2;
        String str2 = (String) obj3;
        String analytics = (String) obj4;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceType, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "analytics");
        // isEnabled is asked on every call; a null result would fail when unboxed.
        if ((Boolean) this.isEnabled.invoke()) {
            if (str == null) {
                // The fallback's return value is ignored.
                this.fallback.invoke(serviceType, str2, analytics);
            } else {
                ServiceComment serviceComment = new ServiceComment(serviceType, str, analytics, str2, null, null);
                this.navController.navigate(serviceComment);
            }
        }
        return Unit.INSTANCE;
    }
}
