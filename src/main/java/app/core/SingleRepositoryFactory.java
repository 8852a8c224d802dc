/*
 * Two-argument factory kept in a shared INSTANCE. It casts its arguments to a scope and a
 * parameter holder, resolves Marker2 from the scope, and wraps it in a new DelegatingHandler on
 * every call.
 */
package app.core;

public final class SingleRepositoryFactory extends A9.q_2 implements z9.p_2 {
    public static final SingleRepositoryFactory INSTANCE = new SingleRepositoryFactory(2);

    @Override
    public final Object invoke(Object o, Object o1) {
        Zb.b_2 scope = (Zb.b_2) o;
        Wb.a_2 it = (Wb.a_2) o1;
        A9.o_2.g(scope, "$this$single");
        A9.o_2.g(it, "it");
        return new DelegatingHandler((Marker2) scope.a(null, A9.J_2.a.b(Marker2.class), null));
    }

    public SingleRepositoryFactory(int arity) {
        super(arity);
    }
}
