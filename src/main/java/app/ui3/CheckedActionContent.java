package app.ui3;

import androidx.compose.ui.e_2;
import core.Unit;
import functions.Function0;
import functions.Function2;
import model.Settings;
import parsing.Companion;
import parsing.Composer;

/**
 * Re-runs ItemChipsKt.ChipButton with the captured settings, enabled and checked state, click
 * handler and modifier.
 */
public final class CheckedActionContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final int flags;
    public final e_2 modifier;
    public final Function0 onClick;
    public final Settings state;

    public CheckedActionContent(Settings state, boolean enabled, boolean checked, Function0 onClick, e_2 modifier, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // There is a single flag word: flags with the low bit set, so 0 becomes 1.
        int $this$updateChangedFlags$iv = this.flags | 1;
        ItemChipsKt.ChipButton(this.state, this.enabled, this.checked, this.onClick, this.modifier, composer, Companion.updateChangedFlags($this$updateChangedFlags$iv));
        return Unit.INSTANCE;
    }
}
