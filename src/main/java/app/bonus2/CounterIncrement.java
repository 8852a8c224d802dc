/*
 * Function0 callback that adds one to a shared integer state, but only while neither the loading
 * flag nor the error flag is set. The caller supplies all three states, and they are read fresh on
 * each call.
 */
package app.bonus2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterIncrement implements Function0 {
    public final MutableState $isError$delegate;
    public final MutableState $isLoading$delegate;
    public final MutableIntState $value$delegate;

    public CounterIncrement(MutableState isLoading, MutableState isError, MutableIntState value) {
        this.$isLoading$delegate = isLoading;
        this.$isError$delegate = isError;
        this.$value$delegate = value;
    }

    @Override
    public Object invoke() {
        increment();
        return Unit.INSTANCE;
    }

    public final void increment() {
        // If either flag is true the value is left unchanged. With loading and error both false, 4
        // becomes 5.
        if (!((Boolean) this.$isLoading$delegate.getValue()).booleanValue() && !((Boolean) this.$isError$delegate.getValue()).booleanValue()) {
            this.$value$delegate.setIntValue(this.$value$delegate.getIntValue() + 1);
        }
    }
}
