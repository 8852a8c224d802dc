/*
 * Adapts a two-argument callback to a one-argument one by fixing its first argument: invoking with
 * Integer 5 when index is 2 calls callback with (2, 5) and returns Unit, and a non-Integer
 * argument throws ClassCastException.
 */
package ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexCallbackAdapter implements Function1 {
    public final Function2 callback;
    public final int index;

    public IndexCallbackAdapter(Function2 callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Object invoke(Object o) {
        int id = ((Integer) o).intValue();
        callback.invoke(Integer.valueOf(index), Integer.valueOf(id));
        return Unit.INSTANCE;
    }
}
