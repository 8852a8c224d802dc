/*
 * A zero-argument action, shared as INSTANCE, whose invoke only reads ServiceState.INSTANCE and
 * returns m9.E_2.a.
 */
package app.core;

public final class EmptyAction extends A9.q_2 implements z9.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction(0);

    @Override
    public final Object invoke() {
        Object state = ServiceState.INSTANCE;
        return m9.E_2.a;
    }

    public EmptyAction(int i) {
        super(i);
    }
}
