/*
 * Replays IconRowHolder.IconRow with the captured content function, modifier and the two ints x
 * and y. Each invoke adds the Composer, a refreshed changed word and a zero as the final argument.
 */
package app.ui3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class IconRowCallWrapper implements Function2 {
    public final Function1 content;
    public final int flags;
    public final Modifier modifier;
    public final int x;
    public final int y;

    public IconRowCallWrapper(Function1 content, Modifier modifier, int x, int y, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.x = x;
        this.y = y;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The lowest bit is set on flags, so 2 becomes 3, and the result goes through
        // updateChangedFlags before reaching IconRow.
        int $this$updateChangedFlags$iv = this.flags | 1;
        IconRowHolder.IconRow(this.content, this.modifier, this.x, this.y, composer, RecomposeScopeImplKt.updateChangedFlags($this$updateChangedFlags$iv), 0);
        return Unit.INSTANCE;
    }
}
