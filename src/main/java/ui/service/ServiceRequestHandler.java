package ui.service;

import m9.E_2;
import ru.zennetix.domain.ServiceType;

public final class ServiceRequestHandler implements z9.r_2 {
    public final z9.a_2 isEnabled;
    public final z9.q_2 fallback;
    public final S3.l_2 navController;

    public ServiceRequestHandler(z9.a_2 isEnabled, z9.q_2 fallback, S3.l_2 navController) {
        this.isEnabled = isEnabled;
        this.fallback = fallback;
        this.navController = navController;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        ServiceType serviceType = (ServiceType) obj;
        String str = (String) obj2;
        String str2 = (String) obj3;
        String analytics = (String) obj4;
        A9.o_2.g(serviceType, "type");
        A9.o_2.g(analytics, "analytics");
        // When isEnabled returns false, nothing happens at all.
        if ((Boolean) this.isEnabled.invoke()) {
            // With no second argument, the fallback gets the third argument and analytics.
            // Otherwise that argument fills the ServiceComment's second field.
            if (str == null) {
                this.fallback.invoke(serviceType, str2, analytics);
            } else {
                ServiceComment serviceComment = new ServiceComment(serviceType, str, analytics, str2, null, 48);
                S3.l_2.s(this.navController, serviceComment, null, 6);
            }
        }
        return E_2.a;
    }
}
