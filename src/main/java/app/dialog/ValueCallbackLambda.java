/*
 * Delays a Function1 call until invoke runs. Variant 0 passes the stored String, and any other
 * variant reads the current int from a MutableIntState and passes it boxed.
 */
package app.dialog;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackLambda implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Object argument;

    public ValueCallbackLambda(int variant, Object argument, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke((String) this.argument);
                return Unit.INSTANCE;
            default:
                // The state is read when invoke runs, not when the lambda is built, so the
                // callback gets the value as of that moment.
                Integer value = ((MutableIntState) this.argument).getIntValue();
                this.callback.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
