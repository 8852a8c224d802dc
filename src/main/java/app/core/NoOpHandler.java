/*
 * Two-argument function that ignores both arguments and returns Unit; INSTANCE is a shared
 * ready-made copy.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpHandler extends Lambda implements Function2 {
    public static final NoOpHandler INSTANCE = new NoOpHandler(2);

    public NoOpHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Unit.INSTANCE;
    }
}
