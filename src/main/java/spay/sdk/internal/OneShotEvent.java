/*
 * Wraps a value so that it is handed to a handler at most once.
 */
package spay.sdk.internal;

import m9.Unit;
import z9.Function1;

public final class OneShotEvent<T> {
    public boolean consumed;
    public final T value;

    public OneShotEvent(T t) {
        this.value = t;
    }

    /**
     * The flag is set before the handler runs, so a second consume, even one made from inside the
     * handler, does nothing.
     */
    public final void consume(Function1<? super T, Unit> function1) {
        if (!this.consumed) {
            this.consumed = true;
            function1.invoke(this.value);
        }
    }
}
