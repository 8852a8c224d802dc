/*
 * Holds a callback and an int. When called with no arguments, it passes that int to the callback,
 * boxed as an Integer, and returns Unit.
 */
package app.catalog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes a captured index to the callback.
public final class IntegerAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int value;

    public IntegerAction(Function1 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kind 0, kind 1 and any other kind all make the same call with value.
        if (kind == 0) {
            callback.invoke(value);
            return Unit.INSTANCE;
        }
        if (kind == 1) {
            callback.invoke(value);
            return Unit.INSTANCE;
        }
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
