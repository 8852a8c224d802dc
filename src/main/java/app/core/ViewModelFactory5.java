/*
 * Creates a new ElkDataFetcher on each invoke. It asks the scope for a RequestContext, a
 * SettingsStore and a ServiceMarker by class, in the order the constructor takes them.
 */
package app.core;

public final class ViewModelFactory5 extends A9.q_2 implements z9.p_2 {
    public static final ViewModelFactory5 instance = new ViewModelFactory5(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 scope = (Zb.b_2) obj;
        Wb.a_2 definitionParameters = (Wb.a_2) obj2;
        A9.o_2.g(scope, "$this$factory");
        A9.o_2.g(definitionParameters, "it");
        return new ElkDataFetcher((RequestContext) scope.a(null, A9.J_2.a.b(RequestContext.class), null), (SettingsStore) scope.a(null, A9.J_2.a.b(SettingsStore.class), null), (ServiceMarker) scope.a(null, A9.J_2.a.b(ServiceMarker.class), null));
    }

    public ViewModelFactory5(int i) {
        super(i);
    }
}
