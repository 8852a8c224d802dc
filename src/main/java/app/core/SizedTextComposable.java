/*
 * Captures the arguments of one ComposeHelpers.ImageCircle call and replays them when invoked with
 * a composer. The seven stored values go back in the constructor's order: text, modifier, size,
 * contentScale, padding, color and altText.
 */
package app.core;

import androidx.compose.ui.Modifier;
import m1.j_2$a_2$a;

public final class SizedTextComposable extends A9.q_2 implements z9.p_2 {
    public final String $text;
    public final Modifier $modifier;
    public final float $size;
    public final j_2$a_2$a $contentScale;
    public final float $padding;
    public final long $color;
    public final String $altText;
    public final int $$changed;

    public SizedTextComposable(String text, Modifier modifier, float size, j_2$a_2$a contentScale, float padding, long color, String altText, int changed) {
        super(2);
        // Reads the default dimension; the value itself is not used here.
        float defaultSize = Dimens.dimen56_1;
        this.$text = text;
        this.$modifier = modifier;
        this.$size = size;
        this.$contentScale = contentScale;
        this.$padding = padding;
        this.$color = color;
        this.$altText = altText;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored changed flags get their lowest bit set before D0.x1_2.c, so 8 is passed as 9;
        // the composer comes from the first argument, and the second argument is not read.
        int updateChangedFlags = D0.x1_2.c(this.$$changed | 1);
        float defaultSize = Dimens.dimen56_1;
        ComposeHelpers.ImageCircle(this.$text, this.$modifier, this.$size, this.$contentScale, this.$padding, this.$color, this.$altText, (D0.l_2) composer, updateChangedFlags);
        return m9.E_2.a;
    }
}
