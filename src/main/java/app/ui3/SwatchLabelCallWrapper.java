/*
 * Replays SelectorItemsKt.SwatchLabel with the modifier, label text, long color value, the Color
 * held in brush and a composable content lambda. The constructor accepts only a ComposableLambda
 * for content. Invoke sends the Composer with a changed word derived from flags.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

public final class SwatchLabelCallWrapper implements Function2 {
    public final Color brush;
    public final long color;
    public final kotlin.jvm.functions.Function2 content;
    public final int flags;
    public final Modifier modifier;
    public final String text;

    public SwatchLabelCallWrapper(Modifier modifier, String text, long color, Color brush, ComposableLambda content, int flags) {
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
        // The lowest bit is set on flags (for example 4 becomes 5), and the result passes through
        // updateChangedFlags. No further int follows it in the call.
        int $this$updateChangedFlags$iv = this.flags | 1;
        SelectorItemsKt.SwatchLabel(this.modifier, this.text, this.color, this.brush, this.content, composer, RecomposeScopeImplKt.updateChangedFlags($this$updateChangedFlags$iv));
        return Unit.INSTANCE;
    }
}
