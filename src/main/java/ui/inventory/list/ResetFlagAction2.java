/*
 * Zero-argument action that writes a Boolean into one MutableState. Variant 1 sets true; 0, 2, 3
 * and any other value set false.
 */
package ui.inventory.list;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetFlagAction2 implements Function0 {
    public final int variant;
    public final MutableState state;

    public ResetFlagAction2(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Only case 1 differs. Adding a variant that should set true needs its own case, since the
        // default sets false.
        switch (this.variant) {
            case 0: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                // The shared Boolean.TRUE and Boolean.FALSE constants are stored, never new
                // Boolean objects.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            }
            default: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }

    }
}
