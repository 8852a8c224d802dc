/*
 * Re-invokes RequestQueue.StartOverButton with the captured modifier and long value ($onClicked)
 * plus the composer given to invoke; the captured changed flags get their lowest bit set before
 * D0.x1_2.c, so 2 becomes 3.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class LongComposableLambda extends A9.q_2 implements z9.p_2 {
    public final Modifier $modifier;
    public final long $onClicked;
    public final int $$changed;

    public LongComposableLambda(Modifier modifier, long value, int changed) {
        super(2);
        this.$modifier = modifier;
        this.$onClicked = value;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int updateChangedFlags = D0.x1_2.c(this.$$changed | 1);
        RequestQueue.StartOverButton(this.$modifier, this.$onClicked, (D0.l_2) composer, updateChangedFlags);
        return m9.E_2.a;
    }
}
