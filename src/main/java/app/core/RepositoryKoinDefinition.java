/*
 * Definition lambda that builds a Photo around the Repository obtained from single.a with
 * Repository's class reference. The second argument is passed to A9.o_2.g and not used otherwise,
 * and INSTANCE is the shared object with arity 2.
 */
package app.core;

public final class RepositoryKoinDefinition extends A9.q_2 implements z9.p_2 {
    public static final RepositoryKoinDefinition INSTANCE = new RepositoryKoinDefinition(2);

    public RepositoryKoinDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scopeArg, Object paramsArg) {
        Zb.b_2 single = (Zb.b_2) scopeArg;
        Wb.a_2 it = (Wb.a_2) paramsArg;
        A9.o_2.g(single, "$this$single");
        A9.o_2.g(it, "it");
        return new Photo((Repository) single.a(null, A9.J_2.a.b(Repository.class), null));
    }
}
