/*
 * Builds a DelegatingProvider around an EventDispatcher that scope.a supplies by class; the shared
 * instance passes 2 to its superclass constructor.
 */
package app.core;

public final class StoreFactory extends A9.q_2 implements z9.p_2 {
    public static final StoreFactory instance = new StoreFactory(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 scope = (Zb.b_2) obj;
        Wb.a_2 definitionParameters = (Wb.a_2) obj2;
        A9.o_2.g(scope, "$this$single");
        A9.o_2.g(definitionParameters, "it");
        return new DelegatingProvider((EventDispatcher) scope.a(null, A9.J_2.a.b(EventDispatcher.class), null));
    }

    public StoreFactory(int i) {
        super(i);
    }
}
