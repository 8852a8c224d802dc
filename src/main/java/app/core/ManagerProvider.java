/*
 * Dependency-injection factory that wraps the Repository resolved from the given scope in a new
 * ConfigHolder4. The definition parameters play no further part in building the result.
 */
package app.core;

import app.functions.Function2;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.params.DefinitionParameters;
import app.scope.DiScope;

public final class ManagerProvider extends Lambda1Base implements Function2 {
    public static final ManagerProvider instance = new ManagerProvider(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DiScope single = (DiScope) obj;
        Intrinsics.g(single, "$this$single");
        Intrinsics.g((DefinitionParameters) obj2, "it");
        return new ConfigHolder4((Repository) single.get(null, Reflection.a.b(Repository.class), null));
    }

    public ManagerProvider(int i) {
        super(i);
    }
}
