/*
 * Factory lambda that checks its Zb.b_2 scope and Wb.a_2 parameters for null and returns a new
 * ValueHolder. The ValueHolder wraps the Listener resolved from that scope by class.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueHolderFactory extends Lambda implements Function2 {

    public static final ValueHolderFactory INSTANCE = new ValueHolderFactory(2);

    public ValueHolderFactory(int i) {
        super(i);
    }

    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 single = (Zb.b_2) obj;
        Wb.a_2 parametersHolder = (Wb.a_2) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ValueHolder((Listener) single.a(null, A9.J_2.a.b(Listener.class), null));
    }
}
