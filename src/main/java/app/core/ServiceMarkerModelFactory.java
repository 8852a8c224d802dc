/*
 * Factory lambda that checks its Zb.b_2 scope and Wb.a_2 parameters for null and returns a new
 * ServiceMarkerModel. The model wraps the ServiceMarker resolved from that scope by class, and
 * each call builds a separate model.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceMarkerModelFactory extends Lambda implements Function2 {

    public static final ServiceMarkerModelFactory INSTANCE = new ServiceMarkerModelFactory(2);

    public ServiceMarkerModelFactory(int i) {
        super(i);
    }

    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 factory = (Zb.b_2) obj;
        Wb.a_2 parametersHolder = (Wb.a_2) obj2;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ServiceMarkerModel((ServiceMarker) factory.a(null, A9.J_2.a.b(ServiceMarker.class), null));
    }
}
