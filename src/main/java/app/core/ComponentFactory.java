/*
 * Builds a new AppTokenExchanger on each invoke with a scope and a parameter object. It asks
 * scope.a for a TokenLocalSource, a ModelSource, a Repository and a SettingsStore by class, and
 * passes them in that constructor order.
 */
package app.core;

public final class ComponentFactory extends A9.q_2 implements z9.p_2 {
    public static final ComponentFactory instance = new ComponentFactory(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 scope = (Zb.b_2) obj;
        Wb.a_2 definitionParameters = (Wb.a_2) obj2;
        A9.o_2.g(scope, "$this$factory");
        A9.o_2.g(definitionParameters, "it");
        return new AppTokenExchanger((TokenLocalSource) scope.a(null, A9.J_2.a.b(TokenLocalSource.class), null), (ModelSource) scope.a(null, A9.J_2.a.b(ModelSource.class), null), (Repository) scope.a(null, A9.J_2.a.b(Repository.class), null), (SettingsStore) scope.a(null, A9.J_2.a.b(SettingsStore.class), null));
    }

    public ComponentFactory(int i) {
        super(i);
    }
}
