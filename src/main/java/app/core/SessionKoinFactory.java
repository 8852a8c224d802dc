/*
 * Factory lambda that builds a new TokenManager from a TokenLocalSource and a Repository, both
 * obtained from the scope passed in. INSTANCE is the shared object with arity 2, and the second
 * argument is passed to A9.o_2.g and not used otherwise.
 */
package app.core;

public final class SessionKoinFactory extends A9.q_2 implements z9.p_2 {
    public static final SessionKoinFactory INSTANCE = new SessionKoinFactory(2);

    public SessionKoinFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scopeArg, Object paramsArg) {
        Zb.b_2 factory = (Zb.b_2) scopeArg;
        Wb.a_2 it = (Wb.a_2) paramsArg;
        A9.o_2.g(factory, "$this$factory");
        A9.o_2.g(it, "it");
        A9.K_2 reflection;
        // A9.J_2.a is read once into reflection and reused for both class references.
        return new TokenManager((TokenLocalSource) factory.a(null, (reflection = A9.J_2.a).b(TokenLocalSource.class), null),
                (Repository) factory.a(null, reflection.b(Repository.class), null));
    }
}
