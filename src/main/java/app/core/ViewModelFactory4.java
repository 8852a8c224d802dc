/*
 * Two-argument factory kept in a shared INSTANCE. On each call it builds a new ElkViewModel from
 * four dependencies resolved from the scope argument: ServiceMarker, ElkDataController,
 * ServicePair and DependencyPair.
 */
package app.core;

public final class ViewModelFactory4 extends A9.q_2 implements z9.p_2 {
    public static final ViewModelFactory4 INSTANCE = new ViewModelFactory4(2);

    public ViewModelFactory4(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Zb.b_2 scope = (Zb.b_2) o;
        Wb.a_2 parametersHolder = (Wb.a_2) o1;
        A9.o_2.g(scope, "$this$viewModel");
        A9.o_2.g(parametersHolder, "it");
        A9.K_2 factory;
        // The lookup object is fetched once into factory and reused for all four class keys; the
        // dependencies are resolved left to right, in constructor order.
        return new ElkViewModel((ServiceMarker) scope.a(null, (factory = A9.J_2.a).b(ServiceMarker.class), null), (ElkDataController) scope.a(null, factory.b(ElkDataController.class), null), (ServicePair) scope.a(null, factory.b(ServicePair.class), null), (DependencyPair) scope.a(null, factory.b(DependencyPair.class), null));
    }
}
