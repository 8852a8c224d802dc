/*
 * Builds a ServiceHolder2 around the ServiceMarker found in the supplied scope each time it is
 * invoked; the definition argument is only passed to A9.o_2.g.
 */
package app.core;

public final class SingleServiceFactory extends A9.q_2 implements z9.p_2 {
    public static final SingleServiceFactory INSTANCE = new SingleServiceFactory(2);

    public SingleServiceFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object definition) {
        Zb.b_2 koinScope = (Zb.b_2) scope;
        A9.o_2.g(koinScope, "$this$single");
        A9.o_2.g(definition, "it");
        return new ServiceHolder2((ServiceMarker) koinScope.a(null, A9.J_2.a.b(ServiceMarker.class), null));
    }
}
