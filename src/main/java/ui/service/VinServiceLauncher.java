/*
 * Six-argument callback that navigates to a ServiceDate built from the service type, the VIN,
 * analytics and three optional strings.
 */
package ui.service;

import kotlin.Unit;
import ru.zennetix.domain.ServiceType;

public final class VinServiceLauncher implements kotlin.jvm.functions.Function6<Object, String, String, Object, Object, Object, Object> {
    public final androidx.navigation.NavController navController;

    public VinServiceLauncher(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, String str, String str2, Object obj2, Object obj3, Object obj4) {
        ServiceType serviceType = (ServiceType) obj;
        String str3 = (String) obj2;
        String str4 = (String) obj3;
        String analytics = (String) obj4;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceType, "type");
        // Only type, vin and analytics are null-checked; the other three strings may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "vin");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "analytics");
        // Constructor order differs from invoke's: it receives arguments 1, 2, 6, 4, 3, 5, so
        // analytics comes third and the fourth argument precedes the third.
        ServiceDate serviceDate = new ServiceDate(serviceType, str, analytics, str3, str2, str4);
        this.navController.navigate(serviceDate);
        return Unit.INSTANCE;
    }
}
