/*
 * Stores the arguments for one AbstractSerialCoder.TitleText call: the text, a Modifier.Companion,
 * color, style and two ints. It makes that call again on every invoke, with the first argument
 * cast to D0.l_2.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class TextRenderer extends A9.q_2 implements z9.p_2 {
    public final long $color;
    public final int $offset;
    public final long $style;
    public final int $$changed;
    public final Modifier.Companion $modifier;
    public final String $text;

    public TextRenderer(String str, Modifier.Companion companion, long j, long j2, int i, int i2) {
        super(2);
        this.$text = str;
        this.$modifier = companion;
        this.$color = j;
        this.$style = j2;
        this.$$changed = i;
        this.$offset = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only $$changed gets its lowest bit set, so 2 becomes 3; $offset is passed unchanged.
        AbstractSerialCoder.TitleText(this.$text, this.$modifier, this.$color, this.$style, (D0.l_2) obj, D0.x1_2.c(this.$$changed | 1), this.$offset);
        return m9.E_2.a;
    }
}
