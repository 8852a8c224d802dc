/*
 * Wraps showBarrierScreen as a composable Function2, forwarding the back action, view model,
 * handler and fallback captured at construction. action is stored as Object and cast back to
 * Function0 when used.
 */
package app.blockpost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLaunchLambda implements Function2 {
    public final Object action;
    public final BlockPostListViewModel state;
    public final Function2 handler;
    public final Function0 fallback;

    public ScreenLaunchLambda(Function0 action, BlockPostListViewModel state, Function2 handler, Function0 fallback, int i) {
        this.action = action;
        this.state = state;
        this.handler = handler;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Passes the changed mask built from the constant 1, followed by a trailing 0 as the last
        // argument.
        BarrierScreenKt.showBarrierScreen((Function0)this.action, this.state, this.handler, this.fallback, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
