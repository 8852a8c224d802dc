package app.ui3;

import androidx.compose.ui.e_2;
import core.Unit;
import functions.Function2;
import lambda.ComposableLambda;
import parsing.Companion;
import parsing.Composer;
import styles.BorderBrush;

/**
 * Re-runs SelectorItemsKt.SwatchLabel with the captured modifier, text, packed color, brush and
 * content. p0 must be a Composer.
 */
public final class DelayedTextContent implements Function2 {
    public final BorderBrush brush;
    public final long color;
    public final ComposableLambda content;
    public final int flags;
    public final e_2 modifier;
    public final String text;

    public DelayedTextContent(e_2 modifier, String text, long color, BorderBrush brush, ComposableLambda content, int flags) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.brush = brush;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // SwatchLabel takes a single flag word: the captured flags with the low bit set.
        int $this$updateChangedFlags$iv = this.flags | 1;
        SelectorItemsKt.SwatchLabel(this.modifier, this.text, this.color, this.brush, this.content, composer, Companion.updateChangedFlags($this$updateChangedFlags$iv));
        return Unit.INSTANCE;
    }
}
