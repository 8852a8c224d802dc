/*
 * Creates a RootScreenLoader from a scope by asking scope.a for a Repository, a SidContract and a
 * ServiceMarker by class. The second argument only goes through A9.o_2.g and takes no other part
 * in the result.
 */
package app.core;

public final class CoreServicesFactory extends A9.q_2 implements z9.p_2 {
    public static final CoreServicesFactory instance = new CoreServicesFactory(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 scope = (Zb.b_2) obj;
        Wb.a_2 definitionParameters = (Wb.a_2) obj2;
        A9.o_2.g(scope, "$this$single");
        A9.o_2.g(definitionParameters, "it");
        return new RootScreenLoader((Repository) scope.a(null, A9.J_2.a.b(Repository.class), null), (SidContract) scope.a(null, A9.J_2.a.b(SidContract.class), null), (ServiceMarker) scope.a(null, A9.J_2.a.b(ServiceMarker.class), null));
    }

    public CoreServicesFactory(int i) {
        super(i);
    }
}
