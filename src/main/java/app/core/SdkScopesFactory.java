/*
 * A two-argument factory function that returns a new SdkScopes, built with no arguments, on each
 * call.
 */
package app.core;

public final class SdkScopesFactory extends A9.q_2 implements z9.p_2 {
    public static final SdkScopesFactory INSTANCE = new SdkScopesFactory(2);

    public SdkScopesFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Zb.b_2 single = (Zb.b_2) obj;
        Wb.a_2 it = (Wb.a_2) obj2;
        A9.o_2.g(single, "$this$single");
        A9.o_2.g(it, "it");
        return new SdkScopes();
    }
}
