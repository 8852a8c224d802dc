/*
 * Recomposition callback that re-runs AuthStateObserver for the stored view model. It casts the
 * first argument to Composer, unboxes and ignores the Integer, and sets the low bit of the saved
 * flags before passing them through updateChangedFlags.
 */
package app.navhost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableUpdater implements Function2 {
    public final int flags;
    public final AuthViewModel owner;

    public ComposableUpdater(AuthViewModel authViewModel, int i) {
        this.owner = authViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AuthStateObserverKt.AuthStateObserver(this.owner, composer, changed);
        return Unit.INSTANCE;
    }
}
