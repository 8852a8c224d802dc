/*
 * Re-invokes one of two composables with captured arguments: mode 0 calls
 * RequestQueue.DescriptionText, and any other mode calls D0.s1_2.q. In both cases the stored flags
 * get their lowest bit set before D0.x1_2.c, so a stored 6 is passed as 7.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class ComposableSwitchLambda extends A9.q_2 implements z9.p_2 {
    public final Object $composable;
    public final int $conditionNew;
    public final Modifier $modifier;
    public final long $offset;
    public final int mode;

    public ComposableSwitchLambda(Object composable, Modifier modifier, long offset, int conditionNew, int mode) {
        super(2);
        this.mode = mode;
        this.$composable = composable;
        this.$modifier = modifier;
        this.$offset = offset;
        this.$conditionNew = conditionNew;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (mode) {
            // Mode 0 requires $composable to be a String and $modifier a Modifier.Companion, or
            // the casts throw ClassCastException; the default branch requires $composable to be a
            // z9.a_2.
            case 0: {
                int updateChangedFlags = D0.x1_2.c(this.$conditionNew | 1);
                RequestQueue.DescriptionText((String) this.$composable, (Modifier.Companion) this.$modifier, this.$offset, (D0.l_2) composer, updateChangedFlags);
                return m9.E_2.a;
            }
            default: {
                int updateChangedFlags2 = D0.x1_2.c(this.$conditionNew | 1);
                D0.s1_2.q((z9.a_2) this.$composable, this.$modifier, this.$offset, (D0.l_2) composer, updateChangedFlags2);
                return m9.E_2.a;
            }
        }
    }
}
