/*
 * A no-argument callback that, when run, calls the stored two-argument callback with the two ints
 * fixed at construction, in order: $callbackResult first, then $secondResult.
 */
package app.catalog.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairInvoker implements Function0 {
    public final Function2 $callback;
    public final int $callbackResult;
    public final int $secondResult;

    public PairInvoker(Function2 callback, int callbackResult, int secondResult) {
        this.$callback = callback;
        this.$callbackResult = callbackResult;
        this.$secondResult = secondResult;
    }

    @Override
    public final Object invoke() {
        // Both ints are boxed to Integer because Function2 takes objects. For example, stored 3
        // and 7 produce invoke(3, 7).
        Integer first = $callbackResult;
        this.$callback.invoke(first, $secondResult);
        return Unit.INSTANCE;
    }
}
