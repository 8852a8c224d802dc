/*
 * Shared zero-argument function that returns the inverse of FlagHolder.flag's current Boolean
 * value, reading the flag again on every call.
 */
package app.core;

public final class NegatedFlagSupplier extends A9.q_2 implements z9.a_2 {
    public static final NegatedFlagSupplier INSTANCE = new NegatedFlagSupplier(0);

    @Override
    public final Object invoke() {
        return Boolean.valueOf(!((Boolean) FlagHolder.flag.getValue()).booleanValue());
    }

    public NegatedFlagSupplier(int arity) {
        super(arity);
    }
}
