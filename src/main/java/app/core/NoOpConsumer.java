package app.core;

/**
 * Accepts any argument and does nothing.
 */
public final class NoOpConsumer extends A9.q_2 implements z9.l_2 {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer(1);

    @Override
    public final Object invoke(Object it) {
        return m9.E_2.a;
    }

    public NoOpConsumer(int arity) {
        super(arity);
    }
}
