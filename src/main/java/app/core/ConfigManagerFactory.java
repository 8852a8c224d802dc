/*
 * Acts as a two-argument function that builds a ButtonGate when invoked with a scope and its
 * definition parameters. It resolves six dependencies from the scope by class key and passes them
 * to the constructor in a fixed order.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigManagerFactory extends Lambda implements Function2 {
    /**
     * Shared instance; the 2 passed to Lambda is the function's arity.
     */
    public static final ConfigManagerFactory INSTANCE = new ConfigManagerFactory(2);

    public ConfigManagerFactory(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Zb.b_2 scope = (Zb.b_2) obj;
        Wb.a_2 definitionParameters = (Wb.a_2) obj2;
        // Both arguments must be non-null, or the check throws before any lookup happens.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        A9.K_2 reflection = A9.J_2.a;
        // Each dependency is fetched with scope.a using the class key from reflection.b, so the
        // argument order here must match ButtonGate's constructor.
        return new ButtonGate((Repository) scope.a(null, reflection.b(Repository.class), null), (SettingsStore) scope.a(null, reflection.b(SettingsStore.class), null), (ConfigSource) scope.a(null, reflection.b(ConfigSource.class), null), (ConfigMarker) scope.a(null, reflection.b(ConfigMarker.class), null), (AnalyticsTracker) scope.a(null, reflection.b(AnalyticsTracker.class), null), (Context) scope.a(null, reflection.b(Context.class), null));
    }
}
