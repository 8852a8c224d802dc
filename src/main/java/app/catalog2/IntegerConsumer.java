/*
 * Adapts a one-argument callback: the received object is cast to Integer, passed on unchanged, and
 * Unit is returned.
 */
package app.catalog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Passes the received index on to the callback.
public final class IntegerConsumer implements Function1 {
    public final int kind;
    public final Function1 callback;

    public IntegerConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Integer argument throws ClassCastException here, while null passes through to the
        // callback.
        Integer num = (Integer) obj;
        if (kind == 0) {
            callback.invoke(num);
            return Unit.INSTANCE;
        }
        callback.invoke(num);
        return Unit.INSTANCE;
    }
}
