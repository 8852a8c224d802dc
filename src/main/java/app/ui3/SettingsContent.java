package app.ui3;

import androidx.compose.ui.e_2;
import colors.SettingsColors;
import core.Unit;
import functions.Function1;
import functions.Function2;
import model.Settings;
import model.TextStyle;
import parsing.Companion;
import parsing.Composer;

/**
 * Re-runs MapContent.MapScreen with the captured settings, modifier, text style, change callback
 * and colors.
 */
public final class SettingsContent implements Function2 {
    public final SettingsColors colors;
    public final int flags;
    public final int index;
    public final TextStyle layout;
    public final e_2 modifier;
    public final Function1 onChange;
    public final Settings settings;

    public SettingsContent(Settings settings, e_2 modifier, TextStyle layout, Function1 onChange, SettingsColors colors, int index, int flags) {
        this.settings = settings;
        this.modifier = modifier;
        this.layout = layout;
        this.onChange = onChange;
        this.colors = colors;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Here index, with its low bit set, is the converted flag word, and flags is passed last
        // as captured. Keep this pairing if either field is renamed.
        int $this$updateChangedFlags$iv = this.flags;
        MapContent.MapScreen(this.settings, this.modifier, this.layout, this.onChange, this.colors, composer, Companion.updateChangedFlags(this.index | 1), $this$updateChangedFlags$iv);
        return Unit.INSTANCE;
    }
}
