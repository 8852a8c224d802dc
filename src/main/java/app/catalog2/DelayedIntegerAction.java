/*
 * Wraps a callback and an int so that a later call with no arguments delivers that int to the
 * callback, boxed as an Integer, and returns Unit.
 */
package app.catalog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes a captured index to the callback.
public final class DelayedIntegerAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int value;

    public DelayedIntegerAction(Function1 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 and any other value all make the same call with value, so kind does not
        // change the outcome.
        if (kind == 0) {
            callback.invoke(value);
            return Unit.INSTANCE;
        }
        if (kind == 1) {
            callback.invoke(value);
            return Unit.INSTANCE;
        }
        if (kind == 2) {
            callback.invoke(value);
            return Unit.INSTANCE;
        }
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
