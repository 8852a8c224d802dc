package app.bonus2;

import D0.n0_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterIncrement implements Function0 {
    public final MutableState $isError$delegate;
    public final MutableState $isLoading$delegate;
    public final n0_2 $value$delegate;

    public CounterIncrement(MutableState isLoading, MutableState isError, n0_2 value) {
        this.$isLoading$delegate = isLoading;
        this.$isError$delegate = isError;
        this.$value$delegate = value;
    }

    @Override
    public Object invoke() {
        increment();
        return Unit.INSTANCE;
    }

    /**
     * A press while loading or in error is dropped, not queued. Otherwise the count goes up by
     * exactly one, e.g. 4 becomes 5.
     */
    public final void increment() {
        if (!((Boolean) this.$isLoading$delegate.getValue()).booleanValue() && !((Boolean) this.$isError$delegate.getValue()).booleanValue()) {
            // The new value comes from h() read at this moment.
            this.$value$delegate.g(this.$value$delegate.h() + 1);
        }
    }
}
