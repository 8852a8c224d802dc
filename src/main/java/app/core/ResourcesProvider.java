/*
 * Dependency-injection factory that resolves the Android Context from the scope and returns that
 * context's Resources. This lets the scope serve Resources without callers holding a Context.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import app.functions.Function2;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.params.DefinitionParameters;
import app.scope.DiScope;

public final class ResourcesProvider extends Lambda1Base implements Function2 {
    public static final ResourcesProvider instance = new ResourcesProvider(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DiScope single = (DiScope) obj;
        Intrinsics.g(single, "$this$single");
        Intrinsics.g((DefinitionParameters) obj2, "it");
        // The result is exactly what getResources returns for the resolved Context, with no
        // wrapper added.
        Resources resources = ((Context) single.get(null, Reflection.a.b(Context.class), null)).getResources();
        Intrinsics.f(resources, "getResources(...)");
        return resources;
    }

    public ResourcesProvider(int i) {
        super(i);
    }
}
