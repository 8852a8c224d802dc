/*
 * Keeps the arguments of one FavoriteKt.FavoriteButton call so the call can be made again from
 * invoke with the Composer it is given. The stored changed value is sent with bit 0 set, and the
 * trailing argument is a fixed 0.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-runs FavoriteKt.FavoriteButton with the captured checked state, click handler, modifier and
 * enabled flag.
 */
public final class FavoriteButtonCallWrapper implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    private final int changed;

    public FavoriteButtonCallWrapper(boolean checked, Function0 onClick, Modifier modifier, boolean enabled, int changed) {
        this.checked = checked;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        // changed is the only private field, and it feeds the mask. For example, 4 becomes 5 after
        // the OR, while an odd value keeps its value.
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The flag word comes from the caller's captured changed flags.
        FavoriteKt.FavoriteButton(this.checked, this.onClick, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
