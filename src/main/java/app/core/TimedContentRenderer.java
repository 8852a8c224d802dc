/*
 * Calls ComposeHelpers.ErrorView again with a stored long and two stored callbacks on every
 * invoke. The first argument is cast to D0.l_2, and $$changed has its lowest bit set, so 0 becomes
 * 1.
 */
package app.core;

public final class TimedContentRenderer extends A9.q_2 implements z9.p_2 {
    public final long $topPadding;
    public final z9.a_2 $header;
    public final z9.a_2 $search;
    public final int $$changed;

    public TimedContentRenderer(long j, z9.a_2 function0, z9.a_2 function02, int i) {
        super(2);
        this.$topPadding = j;
        this.$header = function0;
        this.$search = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        ComposeHelpers.ErrorView(this.$topPadding, this.$header, this.$search, (D0.l_2) obj, D0.x1_2.c(this.$$changed | 1));
        return m9.E_2.a;
    }
}
