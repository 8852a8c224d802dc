/*
 * Module-definition callback that receives a ComponentRegistry as its receiver and rejects null
 * through checkNotNullParameter. It registers nothing and returns Unit. The shared INSTANCE is
 * built with arity 1.
 */
package app.core;

import app.registry.ComponentRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiModuleSetup extends Lambda implements Function1 {
    public static final DiModuleSetup INSTANCE = new DiModuleSetup(1);

    public DiModuleSetup(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ComponentRegistry) obj, "$this$module");
        return Unit.INSTANCE;
    }
}
