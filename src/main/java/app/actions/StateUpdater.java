package app.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Mode 0 stores an offset, mode 1 a J1.k only when its lower 32 bits are positive, other modes any
 * J1.k as given.
 */
public final class StateUpdater implements Function1 {
    public StateUpdater(MutableState state, int mode) { this.mode = mode; this.state = state; }

    public final MutableState state;

    public final int mode;

    @Override
    public final Object invoke(Object value) {
        MutableState state = this.state;

        int argMode = this.mode;
        switch (argMode) {
            case 0: {
                long coordinateYOffset;
                m1.u_2 coordinates = (m1.u_2) value;

                m1.u_2 parentOf = J1.j_2.s(coordinates);
                // When J1.j_2.s returns null, 0L is stored.
                if (parentOf != null) {
                    coordinateYOffset = parentOf.s(coordinates, 0L);
                } else {
                    coordinateYOffset = 0L;
                }

                V0.c_2 offset = new V0.c_2(coordinateYOffset);
                state.setValue(offset);
                return Unit.INSTANCE;
            } case 1: {
                J1.k size = (J1.k) value;
                // only keep sizes with a positive height
                if ((int) (size.a & 0xffffffffL) > 0) {
                    state.setValue(size);
                }
                return Unit.INSTANCE;
            } default: {
                state.setValue((J1.k) value);
                return Unit.INSTANCE;
            }
        }
    }
}
