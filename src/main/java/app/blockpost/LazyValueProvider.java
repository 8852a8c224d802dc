/*
 * Resolves values from a navigation back stack entry when invoked. Kinds 0 and 1 both return a
 * store owner for the entry, and any other kind reads the agent argument from its saved state.
 */
package app.blockpost;

import androidx.lifecycle.SavedStateHandle;
import app.common.EmployeeListRepository;
import app.domain.BonusAgent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavBackStackEntry;

public final class LazyValueProvider implements Function0 {
    public final int kind;
    public final NavBackStackEntry source;

    public LazyValueProvider(NavBackStackEntry source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return EmployeeListRepository.storeOwner(this.source);
            }
            case 1: {
                return EmployeeListRepository.storeOwner(this.source);
            }
            default: {
                // The saved state handle belongs to the captured entry, so it reflects that
                // destination's arguments.
                final SavedStateHandle handle = this.source.getSavedStateHandle();
                Intrinsics.checkNotNullParameter(handle, "<this>");
                // Returns null when no agent key is saved, and a stored value of another type
                // fails the cast.
                return (BonusAgent) handle.get("agent");
            }
        }
    }
}
