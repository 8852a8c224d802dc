package app.ui3;

import core.Unit;
import functions.Function2;
import pager.EmployeeListPagerState;
import parsing.Companion;
import parsing.Composer;

/**
 * Re-runs ControlsKt.Toggle with the captured enabled flag and pager state.
 */
public final class InteractiveToggleContent implements Function2 {
    public final boolean enabled;
    public final EmployeeListPagerState state;

    public InteractiveToggleContent(boolean enabled, EmployeeListPagerState state, int changed) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The flag word is a constant, so it is the same on every re-run.
        ControlsKt.Toggle(this.enabled, this.state, composer, Companion.updateChangedFlags(519));
        return Unit.INSTANCE;
    }
}
