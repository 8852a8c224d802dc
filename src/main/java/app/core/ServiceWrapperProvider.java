/*
 * Dependency-injection factory that builds a RequestContext around the PayOnlineUseCase resolved
 * from the given scope. The definition parameters are not otherwise used.
 */
package app.core;

import app.functions.Function2;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.params.DefinitionParameters;
import app.scope.DiScope;

public final class ServiceWrapperProvider extends Lambda1Base implements Function2 {
    public static final ServiceWrapperProvider instance = new ServiceWrapperProvider(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DiScope single = (DiScope) obj;
        Intrinsics.g(single, "$this$single");
        Intrinsics.g((DefinitionParameters) obj2, "it");
        // A fresh RequestContext is created on each call of this function.
        return new RequestContext((PayOnlineUseCase) single.get(null, Reflection.a.b(PayOnlineUseCase.class), null));
    }

    public ServiceWrapperProvider(int i) {
        super(i);
    }
}
