/*
 * Shared lambda object INSTANCE for a module: invoke casts its argument to Vb.a_2, passes it to
 * A9.o_2.g and returns m9.E_2.a.
 */
package app.core;

public final class SsoKoinModule extends A9.q_2 implements z9.l_2 {
    public static final SsoKoinModule INSTANCE = new SsoKoinModule(1);

    public SsoKoinModule(int arity) {
        super(arity);
    }

    // Declares no definitions.
    @Override
    public final Object invoke(Object module) {
        A9.o_2.g((Vb.a_2) module, "$this$module");
        return m9.E_2.a;
    }
}
