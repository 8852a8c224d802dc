/*
 * Binds an int to a one-argument callback so that it can be run later with no arguments. invoke
 * boxes the value, passes it to the callback, discards the callback's result and returns Unit.
 */
package app.actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntValueCallback implements Function0 {
    public IntValueCallback(Function1 callback, int value, int mode) {

        this.mode = mode; this.callback = callback;
        this.value = value; }

    public final Function1 callback;

    public final int value;

    public final int mode;

    @Override
    public final Object invoke() {
        int argMode = this.mode;
        int localValue = this.value;

        // Every mode does the same thing, including 2, which falls through to 3, so mode never
        // changes the outcome; for example, value 5 always reaches the callback as Integer 5.
        switch (argMode) {
            case 0: {
                Integer localValueCopy = Integer.valueOf(localValue);
                callback.invoke(localValueCopy);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer localValueCopy2 = Integer.valueOf(localValue);
                callback.invoke(localValueCopy2);
                return Unit.INSTANCE;
            }
            case 2: {
            }
            case 3: {
                Integer localValueCopy3 = Integer.valueOf(localValue);
                callback.invoke(localValueCopy3);
                return Unit.INSTANCE;
            }
            default: {
                Integer localValueCopy4 = Integer.valueOf(localValue);
                callback.invoke(localValueCopy4);
                return Unit.INSTANCE;
            }
        }
    }
}
