/*
 * Two-argument singleton factory that resolves ClientBuilderHolder from the scope and builds a new
 * OkHttpWrapper around it on every call.
 */
package app.core;

public final class RepositoryFactory extends A9.q_2 implements z9.p_2 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory(2);

    @Override
    public final Object invoke(Object scope, Object params) {
        Zb.b_2 singleScope = (Zb.b_2) scope;
        return new OkHttpWrapper((ClientBuilderHolder) singleScope.a(null, A9.J_2.a.b(ClientBuilderHolder.class), null));
    }

    public RepositoryFactory(int arity) {
        super(arity);
    }
}
