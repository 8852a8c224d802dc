/*
 * Replays ControlsKt.Toggle within the captured BoxScope, passing the enabled flag and the same
 * PullRefreshState object on every replay.
 */
package app.ui3;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InteractiveToggleContent implements Function2 {
    public final BoxScope scope;
    public final boolean enabled;
    public final PullRefreshState state;

    public InteractiveToggleContent(BoxScope scope, boolean enabled, PullRefreshState state, int changed) {
        this.scope = scope;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The changed word is always derived from the constant 519 via updateChangedFlags; no
        // stored field feeds it.
        ControlsKt.Toggle(this.scope, this.enabled, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(519));
        return Unit.INSTANCE;
    }
}
