/*
 * A factory lambda that builds a new StoreHolder2 on every invoke from two dependencies resolved
 * in the Scope given as the first argument. The DefinitionParameters argument is null-checked but
 * otherwise unused.
 */
package app.core;

import app.functions.Function2;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.notification.ReflectionFactory;
import app.params.DefinitionParameters;
import app.scope.Scope;

// Factory definition that builds a StoreHolder2 from the scope's TokenLocalSource and EventChannelHolder.
public final class ServiceFactory3 extends Lambda1Base implements Function2 {
    public static final ServiceFactory3 INSTANCE = new ServiceFactory3(2);

    public ServiceFactory3(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object c, Object obj2) {
        Scope factory = (Scope) c;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        ReflectionFactory reflection;
        // TokenLocalSource is resolved first and EventChannelHolder second, both with no qualifier
        // or parameters; the reflection factory is held in a local so it is read once per call.
        return new StoreHolder2(
            (TokenLocalSource) factory.get(null, (reflection = Reflection.factory).getOrCreateKotlinClass(TokenLocalSource.class), null),
            (EventChannelHolder) factory.get(null, reflection.getOrCreateKotlinClass(EventChannelHolder.class), null)
        );
    }
}
