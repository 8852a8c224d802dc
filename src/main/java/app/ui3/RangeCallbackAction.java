/*
 * Zero-argument action that reports value to callback, or -1 when value equals start.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RangeCallbackAction implements Function0 {
    public final Function1 callback;
    public final int start;
    public final int value;

    public RangeCallbackAction(Function1 callback, int start, int value) {
        this.callback = callback;
        this.start = start;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Integer value;
        // For example, start 3 and value 3 send -1, while start 3 and value 5 send 5. Only
        // equality is tested.
        if (this.start == this.value) {
            value = -1;
        } else {
            value = Integer.valueOf(this.value);
        }
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
