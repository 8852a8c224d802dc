/*
 * Dependency-injection factory that takes a scope and definition parameters. It builds an
 * ElkClickService from the ElkContext and ClickTracker resolved from that scope.
 */
package app.core;

import app.functions.Function2;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.notification.ReflectionFactory;
import app.params.DefinitionParameters;
import app.scope.DiScope;

public final class ConfigServiceProvider extends Lambda1Base implements Function2 {
    public static final ConfigServiceProvider instance = new ConfigServiceProvider(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DiScope single = (DiScope) obj;
        Intrinsics.g(single, "$this$single");
        Intrinsics.g((DefinitionParameters) obj2, "it");
        ReflectionFactory factory = Reflection.a;
        // Both dependencies are looked up by class with a null qualifier and null parameters.
        return new ElkClickService((ElkContext) single.get(null, factory.b(ElkContext.class), null), (ClickTracker) single.get(null, factory.b(ClickTracker.class), null));
    }

    /**
     * The 2 passed to the base matches the two arguments that invoke takes.
     */
    public ConfigServiceProvider(int i) {
        super(i);
    }
}
