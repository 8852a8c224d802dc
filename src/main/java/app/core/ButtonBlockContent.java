/*
 * Function object that calls ElkContentKt.HotKeyList again with the modifier, items, background
 * color, content and onSelect it captured, using the composer passed as its first argument. The
 * second argument is read and dropped.
 */
package app.core;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class ButtonBlockContent extends A9.q_2 implements z9.p_2 {
    public final Modifier $modifier;
    public final List $items;
    public final long $backgroundColor;
    public final z9.p_2 $content;
    public final z9.l_2 $onSelect;
    public final int $changed;

    public ButtonBlockContent(Modifier $modifier, List items, long backgroundColor, z9.p_2 content, z9.l_2 onSelect, int changed) {
        super(2);
        this.$modifier = $modifier;
        this.$items = items;
        this.$backgroundColor = backgroundColor;
        this.$content = content;
        this.$onSelect = onSelect;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        D0.l_2 composer = (D0.l_2) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0 of the captured flags means, for example, that 6 becomes 7 and 7 stays 7,
        // before the value goes through D0.x1_2.c.
        int changed = D0.x1_2.c(this.$changed | 1);
        ElkContentKt.HotKeyList(this.$modifier, this.$items, this.$backgroundColor, this.$content, this.$onSelect, composer, changed);
        return m9.E_2.a;
    }
}
