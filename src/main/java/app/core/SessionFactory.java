/*
 * Single-definition lambda that assembles a SessionManager from five dependencies resolved from
 * the given scope. The lookups run in this order: AppComponents, Dependencies, SharedPreferences,
 * PlaceholderContract, then PreferenceStore. If any lookup fails, construction stops before the
 * manager is created.
 */
package app.core;

import android.content.SharedPreferences;
import app.di.scope.Scope;
import app.functions.Function2;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.params.DefinitionParameters;

public final class SessionFactory extends Lambda1Base implements Function2 {
    public static final SessionFactory INSTANCE = new SessionFactory(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        // Both arguments are null-checked first, and the error names the receiver or the
        // parameter.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        AppComponents appComponents = (AppComponents) scope.get(null, Reflection.factory.getOrCreateKotlinClass(AppComponents.class), null);
        Dependencies dependencies = (Dependencies) scope.get(null, Reflection.factory.getOrCreateKotlinClass(Dependencies.class), null);
        // The values reach the SessionManager constructor in the same order as the lookups.
        return new SessionManager(appComponents, dependencies, (SharedPreferences) scope.get(null, Reflection.factory.getOrCreateKotlinClass(SharedPreferences.class), null), (PlaceholderContract) scope.get(null, Reflection.factory.getOrCreateKotlinClass(PlaceholderContract.class), null), (PreferenceStore) scope.get(null, Reflection.factory.getOrCreateKotlinClass(PreferenceStore.class), null));
    }

    public SessionFactory(int i) {
        super(i);
    }
}
