/*
 * Supplies an IntOffset, read from a Compose State, to an offset lambda with a Density receiver.
 * The state is read on each call rather than at construction, so every call sees the current
 * value.
 */
package ui.splash;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OffsetProvider implements Function1 {

    public final int kind;

    public final State offsetState;

    public OffsetProvider(State offsetState, int kind) {
        this.kind = kind;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Density) obj, "$this$offset");
                // Kind 0 returns the packed long re-boxed by compose.UnitBoxes.intOffset; the
                // other kind returns the state's object as it is.
                return compose.UnitBoxes.intOffset(((IntOffset) this.offsetState.getValue()).getPackedValue());
            default:
                Intrinsics.checkNotNullParameter((Density) obj, "$this$offset");
                return (IntOffset) this.offsetState.getValue();
        }
    }
}
