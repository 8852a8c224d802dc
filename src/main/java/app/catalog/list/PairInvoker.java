package app.catalog.list;

import m9.E_2;

/**
 * Each invoke calls the two-argument callback with the two ints fixed at construction, in the same
 * order.
 */
public final class PairInvoker implements z9.a_2 {
    public final z9.p_2 $callback;
    public final int $callbackResult;
    public final int $secondResult;

    public PairInvoker(z9.p_2 callback, int callbackResult, int secondResult) {
        this.$callback = callback;
        this.$callbackResult = callbackResult;
        this.$secondResult = secondResult;
    }

    @Override
    public final Object invoke() {
        Integer first = $callbackResult;
        Integer second = $secondResult;
        this.$callback.invoke(first, second);
        return E_2.a;
    }
}
