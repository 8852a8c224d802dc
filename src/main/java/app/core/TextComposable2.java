/*
 * Captures the arguments of one RequestQueue.StyledText call and replays them with the composer
 * given to invoke. Only $$changed is altered, getting its lowest bit set through D0.x1_2.c (for
 * example, 0 becomes 1); $$default is passed through unchanged as the last argument.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class TextComposable2 extends A9.q_2 implements z9.p_2 {
    public final String $text;
    public final Modifier $modifier;
    public final int $maxLines;
    public final int $textAlign;
    public final long $color;
    public final int $$changed;
    public final int $$default;

    public TextComposable2(String text, Modifier modifier, int maxLines, int textAlign, long color, int changed, int defaults) {
        super(2);
        this.$text = text;
        this.$modifier = modifier;
        this.$maxLines = maxLines;
        this.$textAlign = textAlign;
        this.$color = color;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int updateChangedFlags = D0.x1_2.c(this.$$changed | 1);
        RequestQueue.StyledText(this.$text, this.$modifier, this.$maxLines, this.$textAlign, this.$color, (D0.l_2) composer, updateChangedFlags, this.$$default);
        return m9.E_2.a;
    }
}
