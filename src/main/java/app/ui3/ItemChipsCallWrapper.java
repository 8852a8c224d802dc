/*
 * Replays ItemChipsKt.ItemChips with the modifier, item list, enabled flag, count, click callback
 * and two float dimensions captured at construction. The Composer given to invoke is used to emit
 * the chips again. Height is passed before width, matching the constructor order, and the list
 * reference is handed over as stored.
 */
package app.ui3;

import java.util.List;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ItemChipsCallWrapper implements Function2 {
    public final boolean enabled;
    public final int count;
    public final int flags;
    public final float height;
    public final List items;
    public final Modifier modifier;
    public final Function1 onClick;
    public final float width;

    public ItemChipsCallWrapper(Modifier modifier, List items, boolean enabled, int count, Function1 onClick, float height, float width, int flags) {
        this.modifier = modifier;
        this.items = items;
        this.enabled = enabled;
        this.count = count;
        this.onClick = onClick;
        this.height = height;
        this.width = width;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The low bit is added to flags (8 becomes 9) before updateChangedFlags. The trailing 0
        // after it is a fixed last argument.
        int $this$updateChangedFlags$iv = this.flags | 1;
        ItemChipsKt.ItemChips(this.modifier, this.items, this.enabled, this.count, this.onClick, this.height, this.width, composer, RecomposeScopeImplKt.updateChangedFlags($this$updateChangedFlags$iv), 0);
        return Unit.INSTANCE;
    }
}
