/*
 * Re-invokes D0.s1_2.m with the captured Modifier and the composer given to invoke, passing the
 * captured changed flags with their lowest bit set through D0.x1_2.c, so 4 becomes 5.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class ComposableWrapper extends A9.q_2 implements z9.p_2 {
    public final Modifier $content;
    public final int $$changed;

    public ComposableWrapper(Modifier modifier, int changed) {
        super(2);
        this.$content = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int updateChangedFlags = D0.x1_2.c(this.$$changed | 1);
        D0.s1_2.m(this.$content, (D0.l_2) composer, updateChangedFlags);
        return m9.E_2.a;
    }
}
