package employee.parking;

import androidx.compose.runtime.MutableState;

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
    public final MutableState state;

    public PositionStateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(coordinates, "it");
                androidx.compose.ui.layout.LayoutCoordinates parentCoordinates = coordinates.getParentLayoutCoordinates();
                // With no parent layout coordinates, the position falls back to 0, so the state
                // gets a zero offset.
                long position = parentCoordinates != null ? compose.UnitBoxes.localPositionOf(parentCoordinates, coordinates, 0L) : 0L;
                androidx.compose.ui.geometry.Offset offset = compose.UnitBoxes.offset(position);
                state.setValue(offset);
                return Unit.INSTANCE;
            }
            default: {
                // the low 32 bits of the packed size hold the height
                Integer height = (int) (((androidx.compose.ui.unit.IntSize) obj).getPackedValue() & 0xffffffffL);
                state.setValue(height);
                return Unit.INSTANCE;
            }
        }
    }
}
