/*
 * A two-argument factory that builds a new PaymentRepository on each call. It gets the Tag,
 * SettingsStore and Repository dependencies by calling single.a with each class.
 */
package app.core;

public final class ViewModelFactory3 extends A9.q_2 implements z9.p_2 {
    public static final ViewModelFactory3 INSTANCE = new ViewModelFactory3(2);

    public ViewModelFactory3(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 single = (Zb.b_2) obj;
        Wb.a_2 it = (Wb.a_2) obj2;
        A9.o_2.g(single, "$this$single");
        A9.o_2.g(it, "it");
        A9.K_2 reflectionFactory;
        return new PaymentRepository((Tag) single.a(null, (reflectionFactory = A9.J_2.a).b(Tag.class), null), (SettingsStore) single.a(null, reflectionFactory.b(SettingsStore.class), null), (Repository) single.a(null, reflectionFactory.b(Repository.class), null));
    }
}
