/*
 * Re-invokes RequestQueue.ShimmerBox with the captured modifier and the composer passed to invoke,
 * sending $condition with its lowest bit set through D0.x1_2.c, so 0 becomes 1.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class ModifiedComposableLambda extends A9.q_2 implements z9.p_2 {
    public final Modifier $imageModifier;
    public final int $condition;

    public ModifiedComposableLambda(Modifier modifier, int changed) {
        super(2);
        this.$imageModifier = modifier;
        this.$condition = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int updateChangedFlags = D0.x1_2.c(this.$condition | 1);
        RequestQueue.ShimmerBox(this.$imageModifier, (D0.l_2) composer, updateChangedFlags);
        return m9.E_2.a;
    }
}
