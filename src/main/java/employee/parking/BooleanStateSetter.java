/*
 * Wraps a no-argument callback around a Compose MutableState holding a Boolean, with kind choosing
 * the write: kind 0 sets it to true and every other kind sets it to false.
 */
package employee.parking;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    // selects which lambda body this instance runs
    public final int kind;
    public final MutableState state;

    public BooleanStateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableState state = this.state;
                // The value is unboxed, so the state must already hold a non-null Boolean; true is
                // written only when the state is currently false, so an already true state gets no
                // write.
                if (!(Boolean) state.getValue()) {
                    state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
