/*
 * No-argument singleton factory that builds a new CoroutineScopeHolder around the shared
 * Ua.C_2.a_2.a handler on each invoke.
 */
package app.core;

public final class ClientFactory extends A9.q_2 implements z9.a_2 {
    public static final ClientFactory INSTANCE = new ClientFactory(0);

    @Override
    public final Object invoke() {
        Ua.C_2.a_2 handler = Ua.C_2.a_2.a;
        return new CoroutineScopeHolder(handler);
    }

    public ClientFactory(int arity) {
        super(arity);
    }
}
