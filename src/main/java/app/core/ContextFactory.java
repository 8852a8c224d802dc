/*
 * Single-definition lambda that builds a ConfigStorage from the Context and SettingsStore found in
 * the given scope.
 */
package app.core;

import android.content.Context;
import app.di.scope.Scope;
import app.functions.Function2;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.params.DefinitionParameters;

public final class ContextFactory extends Lambda1Base implements Function2 {
    public static final ContextFactory INSTANCE = new ContextFactory(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        // A null receiver or a null parameters object throws here, before any scope lookup runs.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Context is resolved before SettingsStore; if either lookup fails, no ConfigStorage is
        // built.
        return new ConfigStorage((Context) scope.get(null, Reflection.factory.getOrCreateKotlinClass(Context.class), null), (SettingsStore) scope.get(null, Reflection.factory.getOrCreateKotlinClass(SettingsStore.class), null));
    }

    public ContextFactory(int i) {
        super(i);
    }
}
