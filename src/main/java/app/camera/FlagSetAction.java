/*
 * A zero-argument callback that writes a boolean into one MutableState. Kind 2 toggles the current
 * value, kind 5 sets it to true, and every other kind sets it to false.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class FlagSetAction implements Function0 {

    public final int kind;

    /**
     * The shared Compose state. Each write notifies every composable that reads it.
     */
    public final MutableState state;

    public FlagSetAction(MutableState mutableState3, int i2) {
        this.kind = i2;
        this.state = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState3 = this.state;
                // Toggling needs the current value to be a non-null Boolean, or unboxing fails.
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
