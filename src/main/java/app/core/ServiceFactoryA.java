/*
 * Factory lambda that takes a Zb.b_2 scope and Wb.a_2 parameters, throws if either is null, and
 * returns a new DualStateStore without resolving anything from the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceFactoryA extends Lambda implements Function2 {

    public static final ServiceFactoryA INSTANCE = new ServiceFactoryA(2);

    public ServiceFactoryA(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 single = (Zb.b_2) obj;
        Wb.a_2 parametersHolder = (Wb.a_2) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new DualStateStore();
    }
}
