/*
 * Builds a new ConfigFetcher on each call from the RequestContext found in the supplied scope; the
 * definition argument is only passed to A9.o_2.g.
 */
package app.core;

public final class NetworkServiceFactory extends A9.q_2 implements z9.p_2 {
    public static final NetworkServiceFactory INSTANCE = new NetworkServiceFactory(2);

    public NetworkServiceFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object definition) {
        Zb.b_2 koinScope = (Zb.b_2) scope;
        A9.o_2.g(koinScope, "$this$factory");
        A9.o_2.g(definition, "it");
        return new ConfigFetcher((RequestContext) koinScope.a(null, A9.J_2.a.b(RequestContext.class), null));
    }
}
