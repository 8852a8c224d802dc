/*
 * Stores the arguments for one AbstractSerialCoder.ToggleLabel call: the text, modifier, text
 * source, style, enabled flag, value-change callback and two ints. It repeats that call each time
 * it is invoked with a D0.l_2 and a number.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class LabeledTextRenderer extends A9.q_2 implements z9.p_2 {
    public final boolean $enabled;
    public final int $offset;
    public final z9.l_2 $onValueChange;
    public final int $$changed;
    public final I1.h_2 $source;
    public final long $style;
    public final Modifier $modifier;
    public final String $text;

    public LabeledTextRenderer(String str, Modifier modifier, I1.h_2 textSource, long j, boolean z, z9.l_2 function1, int i, int i2) {
        super(2);
        this.$text = str;
        this.$modifier = modifier;
        this.$source = textSource;
        this.$style = j;
        this.$enabled = z;
        this.$onValueChange = function1;
        this.$$changed = i;
        this.$offset = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The numeric second argument is read and then ignored. $$changed is passed with its
        // lowest bit forced on, so 4 becomes 5 and 5 stays 5, while $offset passes through
        // unchanged.
        AbstractSerialCoder.ToggleLabel(this.$text, this.$modifier, this.$source, this.$style, this.$enabled, this.$onValueChange, (D0.l_2) obj, D0.x1_2.c(this.$$changed | 1), this.$offset);
        return m9.E_2.a;
    }
}
