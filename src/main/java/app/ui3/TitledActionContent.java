package app.ui3;

import androidx.compose.ui.e_2;
import core.Unit;
import functions.Function0;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;

/**
 * Re-runs TitleHeaders.AnimatedTitleHeader. It takes the flag word and composer first, then
 * modifier, title, click handler and enabled flag.
 */
public final class TitledActionContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final e_2 modifier;
    public final String title;

    public TitledActionContent(int changed, e_2 modifier, String title, Function0 onClick, boolean enabled) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The flag word is a fixed constant on every re-run.
        TitleHeaders.AnimatedTitleHeader(Companion.updateChangedFlags(49), composer, this.modifier, this.title, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
