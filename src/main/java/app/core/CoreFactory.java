/*
 * Single-definition lambda that wraps the scope's Marker in a new MarkerHandler on each invoke.
 */
package app.core;

import app.di.scope.Scope;
import app.functions.Function2;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.params.DefinitionParameters;

public final class CoreFactory extends Lambda1Base implements Function2 {
    public static final CoreFactory INSTANCE = new CoreFactory(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        // Both arguments must be non-null. Only the Marker lookup feeds the result, so parameters
        // plays no other part.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new MarkerHandler((Marker) scope.get(null, Reflection.factory.getOrCreateKotlinClass(Marker.class), null));
    }

    public CoreFactory(int i) {
        super(i);
    }
}
