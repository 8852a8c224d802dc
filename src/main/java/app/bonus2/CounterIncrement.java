package app.bonus2;

import D0.n0_2;
import D0.q0_2;
import m9.E_2;
import z9.a_2;

public final class CounterIncrement implements a_2 {
    public final q0_2 $isError$delegate;
    public final q0_2 $isLoading$delegate;
    public final n0_2 $value$delegate;

    public CounterIncrement(q0_2 isLoading, q0_2 isError, n0_2 value) {
        this.$isLoading$delegate = isLoading;
        this.$isError$delegate = isError;
        this.$value$delegate = value;
    }

    @Override
    public Object invoke() {
        increment();
        return E_2.a;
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
