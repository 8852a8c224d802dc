/*
 * Two-argument factory kept in a shared INSTANCE. On each call it resolves a ServiceMarker from
 * the scope argument and builds a new StoreViewModel from it; the second argument is not otherwise
 * used.
 */
package app.core;

public final class StoreViewModelFactory extends A9.q_2 implements z9.p_2 {
    public static final StoreViewModelFactory INSTANCE = new StoreViewModelFactory(2);

    public StoreViewModelFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Zb.b_2 scope = (Zb.b_2) o;
        Wb.a_2 it = (Wb.a_2) o1;
        A9.o_2.g(scope, "$this$viewModel");
        A9.o_2.g(it, "it");
        return new StoreViewModel((ServiceMarker) scope.a(null, A9.J_2.a.b(ServiceMarker.class), null));
    }
}
