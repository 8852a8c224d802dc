/*
 * A two-argument definition lambda that builds a new ElkDataLauncher on every invocation,
 * resolving its ServiceMarker from the factory scope by class. The second argument takes no part
 * in the result.
 */
package app.core;

public final class FactoryDefinition2 extends A9.q_2 implements z9.p_2 {
    public static final FactoryDefinition2 INSTANCE = new FactoryDefinition2(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 factory = (Zb.b_2) obj;
        Wb.a_2 it = (Wb.a_2) obj2;
        A9.o_2.g(factory, "$this$factory");
        A9.o_2.g(it, "it");
        return new ElkDataLauncher((ServiceMarker) factory.a(null, A9.J_2.a.b(ServiceMarker.class), null));
    }

    public FactoryDefinition2(int i) {
        super(i);
    }
}
