/*
 * Singleton one-argument function that ignores its input and always returns Unit, for callers
 * needing a do-nothing callback.
 */
package app.core;

public final class NoOpConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer(1);

    @Override
    public final Object invoke(Object it) {
        return kotlin.Unit.INSTANCE;
    }

    public NoOpConsumer(int arity) {
        super(arity);
    }
}
