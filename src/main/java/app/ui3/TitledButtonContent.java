package app.ui3;

import androidx.compose.ui.e_2;
import core.Unit;
import functions.Function0;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;

/**
 * Re-runs SelectableTitleButton with the captured title, click handler, modifier, checked and
 * enabled state, and colors.
 */
public final class TitledButtonContent implements Function2 {
    public final boolean checked;
    public final CheckBoxColors colors;
    public final boolean enabled;
    public final int flags;
    public final int index;
    public final e_2 modifier;
    public final Function0 onClick;
    public final String title;

    public TitledButtonContent(String title, Function0 onClick, e_2 modifier, boolean checked, boolean enabled, CheckBoxColors colors, int flags, int index) {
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
        // flags gets its low bit set before conversion. index is the last argument and is not
        // converted.
        int $this$updateChangedFlags$iv = this.flags | 1;
        SelectableTitleButtonKt.SelectableTitleButton(this.title, this.onClick, this.modifier, this.checked, this.enabled, this.colors, composer, Companion.updateChangedFlags($this$updateChangedFlags$iv), this.index);
        return Unit.INSTANCE;
    }
}
