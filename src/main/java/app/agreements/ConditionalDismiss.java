/*
 * When $enabled is true, calls b() on the pair, then b() on the optional decrement holder, then
 * the dismiss callback, in that order. When it is false, nothing runs, and E_2.a is returned
 * either way.
 */
package app.agreements;

import U0.y_2;

import m9.E_2;

import p1.d1_2;

public final class ConditionalDismiss implements z9.a_2 {
    public final boolean $enabled;
    public final d1_2 $onDecrement;
    public final z9.a_2 $onDismiss;
    public final y_2 $pair;

    public ConditionalDismiss(boolean enabled, y_2 pair, d1_2 onDecrement, z9.a_2 onDismiss) {
        this.$enabled = enabled;
        this.$pair = pair;
        this.$onDecrement = onDecrement;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        if ($enabled) {
            $pair.b();
            d1_2 onDecrement = this.$onDecrement;
            // Only onDecrement may be null. $pair and $onDismiss are used without a check, so they
            // must be set whenever $enabled is true.
            if (onDecrement != null) {
                onDecrement.b();
            }
            $onDismiss.invoke();
        }
        return E_2.a;
    }
}
