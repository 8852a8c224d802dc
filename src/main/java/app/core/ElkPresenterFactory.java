/*
 * A factory lambda taking a scope and a parameters holder. It resolves five dependencies from the
 * scope by class and builds a SidConfigSaver from them. It keeps no state, so one INSTANCE is
 * shared.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ElkPresenterFactory extends Lambda implements Function2 {
    public static final ElkPresenterFactory INSTANCE = new ElkPresenterFactory(2);

    public ElkPresenterFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 scope = (Zb.b_2) obj;
        Wb.a_2 parametersHolder = (Wb.a_2) obj2;
        // Both arguments must be non-null. The parameters holder is checked but otherwise unused.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Dependencies are resolved in constructor argument order.
        return new SidConfigSaver((ConfigProvider) scope.a(null, Reflection.getOrCreateKotlinClass(ConfigProvider.class), null), (ConfigSource) scope.a(null, Reflection.getOrCreateKotlinClass(ConfigSource.class), null), (ConfigMarker) scope.a(null, Reflection.getOrCreateKotlinClass(ConfigMarker.class), null), (Repository) scope.a(null, Reflection.getOrCreateKotlinClass(Repository.class), null), (SettingsStore) scope.a(null, Reflection.getOrCreateKotlinClass(SettingsStore.class), null));
    }
}
