/*
 * Calls D0.s1_2.t again with the stored Modifier on every invoke. The first argument is cast to
 * D0.l_2, and $$changed is passed with its lowest bit set, so 6 becomes 7.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class ModifiedContentRenderer extends A9.q_2 implements z9.p_2 {
    public final Modifier $modifier;
    public final int $$changed;

    public ModifiedContentRenderer(Modifier modifier, int i) {
        super(2);
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        D0.s1_2.t(this.$modifier, (D0.l_2) obj, D0.x1_2.c(this.$$changed | 1));
        return m9.E_2.a;
    }
}
