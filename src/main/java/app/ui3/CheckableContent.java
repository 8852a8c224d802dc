package app.ui3;

import androidx.compose.ui.e_2;
import core.Unit;
import functions.Function0;
import functions.Function2;
import parsing.Companion;
import parsing.Composer;

/**
 * Re-runs FavoriteKt.FavoriteButton with the captured checked state, click handler, modifier and
 * enabled flag.
 */
public final class CheckableContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final e_2 modifier;
    public final Function0 onClick;

    public CheckableContent(boolean checked, Function0 onClick, e_2 modifier, boolean enabled, int changed) {
        this.checked = checked;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The flag word is a fixed constant, the same on every re-run.
        FavoriteKt.FavoriteButton(this.checked, this.onClick, this.modifier, this.enabled, composer, Companion.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
