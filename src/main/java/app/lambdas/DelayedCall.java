/*
 * Defers a call of callback with the stored int, boxed to Integer, until invoke runs, then returns
 * kotlin.Unit.INSTANCE. Every variant, including any value above 2, makes the same call, so
 * variant does not change the result.
 */
package app.lambdas;

public final class DelayedCall implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final kotlin.jvm.functions.Function1 callback;

    /**
     * Captured at construction; every invoke passes this same value.
     */
    public final int value;

    public DelayedCall(kotlin.jvm.functions.Function1 callback, int value, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
