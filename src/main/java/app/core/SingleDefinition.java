/*
 * A two-argument definition lambda that wraps a ServiceMarker, resolved by class from the given
 * scope, in a new ApiHolder on every invocation.
 */
package app.core;

public final class SingleDefinition extends A9.q_2 implements z9.p_2 {
    public static final SingleDefinition INSTANCE = new SingleDefinition(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 single = (Zb.b_2) obj;
        Wb.a_2 it = (Wb.a_2) obj2;
        A9.o_2.g(single, "$this$single");
        A9.o_2.g(it, "it");
        return new ApiHolder((ServiceMarker) single.a(null, A9.J_2.a.b(ServiceMarker.class), null));
    }

    public SingleDefinition(int i) {
        super(i);
    }
}
