package employee.parking;

import D0.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 stores a position as an offset; any other kind stores a height taken from the packed
 * size.
 */
public final class PositionStateSetter implements Function1 {
    // selects which lambda body this instance runs
    public final int kind;
    public final q0_2 state;

    public PositionStateSetter(q0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                m1.u_2 coordinates = (m1.u_2) obj;
                Intrinsics.checkNotNullParameter(coordinates, "it");
                m1.u_2 parentCoordinates = J1.j_2.s(coordinates);
                // With no coordinates from J1.j_2.s, the position falls back to 0, so the state
                // gets a zero offset.
                long position = parentCoordinates != null ? parentCoordinates.s(coordinates, 0L) : 0L;
                V0.c_2 offset = new V0.c_2(position);
                state.setValue(offset);
                return Unit.INSTANCE;
            }
            default: {
                // the low 32 bits of the packed size hold the height
                Integer height = (int) (((J1.k) obj).a & 0xffffffffL);
                state.setValue(height);
                return Unit.INSTANCE;
            }
        }
    }
}
