/*
 * Factory lambda that builds an AppTokenController from ten dependencies resolved from the given
 * scope. Each invoke resolves all ten again and creates a new controller.
 */
package app.core;

import app.di.scope.Scope;
import app.functions.Function2;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.params.DefinitionParameters;

public final class ViewModelFactory extends Lambda1Base implements Function2 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        // A null argument fails here, before any lookup runs.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        ServiceConfig mapConfig = (ServiceConfig) scope.get(null, Reflection.factory.getOrCreateKotlinClass(ServiceConfig.class), null);
        ConfigProvider configProvider = (ConfigProvider) scope.get(null, Reflection.factory.getOrCreateKotlinClass(ConfigProvider.class), null);
        ScreenDependencies screenDependencies = (ScreenDependencies) scope.get(null, Reflection.factory.getOrCreateKotlinClass(ScreenDependencies.class), null);
        StoreHolder2 coreModule = (StoreHolder2) scope.get(null, Reflection.factory.getOrCreateKotlinClass(StoreHolder2.class), null);
        // The lookups follow the constructor's parameter order, and the first failing lookup stops
        // creation. EventChannelHolder is resolved twice with the same null qualifier to fill the
        // last two arguments.
        return new AppTokenController(mapConfig, configProvider, screenDependencies, coreModule, (StatusProvider) scope.get(null, Reflection.factory.getOrCreateKotlinClass(StatusProvider.class), null), (LinkOpener) scope.get(null, Reflection.factory.getOrCreateKotlinClass(LinkOpener.class), null), (AppTokenExchanger) scope.get(null, Reflection.factory.getOrCreateKotlinClass(AppTokenExchanger.class), null), (SessionController) scope.get(null, Reflection.factory.getOrCreateKotlinClass(SessionController.class), null), (EventChannelHolder) scope.get(null, Reflection.factory.getOrCreateKotlinClass(EventChannelHolder.class), null), (EventChannelHolder) scope.get(null, Reflection.factory.getOrCreateKotlinClass(EventChannelHolder.class), null));
    }

    public ViewModelFactory(int i) {
        super(i);
    }
}
