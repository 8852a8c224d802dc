/*
 * Stores the text, modifier, color and style for one AbstractSerialCoder.ColoredText call and
 * makes that call again on every invoke. It uses the first argument as the D0.l_2 and reads but
 * ignores the numeric second.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class SimpleTextRenderer extends A9.q_2 implements z9.p_2 {
    public final int $$changed;
    public final long $color;
    public final Modifier $modifier;
    public final long $style;
    public final String $text2;

    public SimpleTextRenderer(String str, Modifier modifier, long j, long j2, int i) {
        super(2);
        this.$text2 = str;
        this.$modifier = modifier;
        this.$color = j;
        this.$style = j2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // $$changed | 1 forces the lowest bit on, so 8 is passed as 9.
        AbstractSerialCoder.ColoredText(this.$text2, this.$modifier, this.$color, this.$style, (D0.l_2) obj, D0.x1_2.c(this.$$changed | 1));
        return m9.E_2.a;
    }
}
