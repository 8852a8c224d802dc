package app.ui3;

import app.ui.Painter;
import androidx.compose.ui.e_2;
import core.Unit;
import functions.Function0;
import functions.Function2;
import lambda.ComposableLambda;
import layout.PaddingValues;
import parsing.Companion;
import parsing.Composer;
import shapes.Shape;

/**
 * Re-runs CardsKt.ActionButton with the captured click handler, modifier, painter, shape, padding
 * and content lambda. p0 must be a Composer.
 */
public final class ColoredContent implements Function2 {
    public final int $changed;
    public final int $dirty;
    public final PaddingValues contentPadding;
    public final ComposableLambda content;
    public final e_2 modifier;
    public final Function0 onClick;
    public final Painter painter;
    public final Shape shape;

    public ColoredContent(Function0 onClick, e_2 modifier, Painter painter, Shape shape, PaddingValues contentPadding, ComposableLambda content, int changed, int dirty) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.painter = painter;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.content = content;
        this.$changed = changed;
        this.$dirty = dirty;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // $changed gets its low bit set before conversion, so 6 becomes 7. $dirty is passed last
        // as captured.
        int $this$updateChangedFlags$iv = this.$changed | 1;
        CardsKt.ActionButton(this.onClick, this.modifier, this.painter, this.shape, this.contentPadding, this.content, composer, Companion.updateChangedFlags($this$updateChangedFlags$iv), this.$dirty);
        return Unit.INSTANCE;
    }
}
