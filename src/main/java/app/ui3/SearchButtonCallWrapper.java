/*
 * Replays SearchActions.SearchButton with the captured modifier, click handler, enabled flag and
 * index int. After the Composer it passes a refreshed changed word built from flags, then defaults
 * exactly as stored.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SearchButtonCallWrapper implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final int index;
    public final int flags;
    public final int defaults;

    public SearchButtonCallWrapper(Modifier modifier, Function0 onClick, boolean enabled, int index, int flags, int defaults) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.index = index;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Setting the lowest bit turns, for example, flags 0 into 1 before updateChangedFlags.
        // Defaults never gets this change.
        int $this$updateChangedFlags$iv = this.flags | 1;
        SearchActions.SearchButton(this.modifier, this.onClick, this.enabled, this.index, composer, RecomposeScopeImplKt.updateChangedFlags($this$updateChangedFlags$iv), this.defaults);
        return Unit.INSTANCE;
    }
}
