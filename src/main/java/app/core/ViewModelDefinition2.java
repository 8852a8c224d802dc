/*
 * A two-argument definition lambda that builds a new ServiceHolder3 from a Tag, a SettingsStore
 * and a Repository, each resolved by class from the scope through reflectionFactory. Java
 * evaluates the three lookups left to right, so a failing lookup stops construction before the
 * later ones run.
 */
package app.core;

public final class ViewModelDefinition2 extends A9.q_2 implements z9.p_2 {
    public static final ViewModelDefinition2 INSTANCE = new ViewModelDefinition2(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 factory = (Zb.b_2) obj;
        Wb.a_2 it = (Wb.a_2) obj2;
        A9.o_2.g(factory, "$this$factory");
        A9.o_2.g(it, "it");
        A9.K_2 reflectionFactory = A9.J_2.a;
        return new ServiceHolder3((Tag) factory.a(null, reflectionFactory.b(Tag.class), null), (SettingsStore) factory.a(null, reflectionFactory.b(SettingsStore.class), null), (Repository) factory.a(null, reflectionFactory.b(Repository.class), null));
    }

    public ViewModelDefinition2(int i) {
        super(i);
    }
}
