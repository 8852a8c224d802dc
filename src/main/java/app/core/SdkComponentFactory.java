/*
 * A two-argument function used as a single-instance definition: given a scope, it resolves a
 * Repository from that scope and returns a new EventChannel built around it.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SdkComponentFactory extends Lambda implements Function2 {
    public static final SdkComponentFactory instance;

    static {
        instance = new SdkComponentFactory(2);
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Zb.b_2 scope = (Zb.b_2)object0;
        Wb.a_2 parameters = (Wb.a_2)object1;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Both arguments are checked for null first; the Repository is looked up with no qualifier
        // and no parameters.
        return new EventChannel((Repository)scope.a(null, Reflection.getOrCreateKotlinClass(Repository.class), null));
    }

    public SdkComponentFactory(int arity) {
        super(arity);
    }
}
