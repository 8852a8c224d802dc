/*
 * Replays SelectableTitleButtonKt.SelectableTitleButton with the title, click handler, modifier,
 * checked and enabled flags and the CheckBoxColors. Two ints travel with these values. Flags
 * becomes the changed word after its lowest bit is set, and index is passed unchanged as the last
 * argument.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TitledButtonContent implements Function2 {
    public final boolean checked;
    public final CheckBoxColors colors;
    public final boolean enabled;
    public final int flags;
    public final int index;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String title;

    public TitledButtonContent(String title, Function0 onClick, Modifier modifier, boolean checked, boolean enabled, CheckBoxColors colors, int flags, int index) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.colors = colors;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // For example, flags 10 becomes 11 before updateChangedFlags converts it. Index is never
        // modified, so a captured 3 arrives as 3.
        int $this$updateChangedFlags$iv = this.flags | 1;
        SelectableTitleButtonKt.SelectableTitleButton(this.title, this.onClick, this.modifier, this.checked, this.enabled, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags($this$updateChangedFlags$iv), this.index);
        return Unit.INSTANCE;
    }
}
