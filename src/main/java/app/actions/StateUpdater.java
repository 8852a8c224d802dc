/*
 * Records layout information from Compose callbacks into a MutableState. Mode picks whether a
 * position relative to the parent or a size is stored, and whether sizes are filtered first.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Mode 0 stores an offset, mode 1 an IntSize only when its lower 32 bits are positive, other modes any
 * IntSize as given.
 */
public final class StateUpdater implements Function1 {
    public StateUpdater(MutableState state, int mode) { this.mode = mode; this.state = state; }

    public final MutableState state;

    public final int mode;

    @Override
    public final Object invoke(Object value) {
        MutableState state = this.state;

        switch (this.mode) {
            case 0: {
                long coordinateYOffset;
                androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) value;

                androidx.compose.ui.layout.LayoutCoordinates parentOf = coordinates.getParentLayoutCoordinates();
                // Without a parent layout, 0L is stored.
                if (parentOf != null) {
                    // Passes the parent, the child and 0L to UnitBoxes.localPositionOf and keeps
                    // the packed long it returns, which is then wrapped as an Offset.
                    coordinateYOffset = compose.UnitBoxes.localPositionOf(parentOf, coordinates, 0L);
                } else {
                    coordinateYOffset = 0L;
                }

                androidx.compose.ui.geometry.Offset offset = compose.UnitBoxes.offset(coordinateYOffset);
                state.setValue(offset);
                return Unit.INSTANCE;
            } case 1: {
                androidx.compose.ui.unit.IntSize size = (androidx.compose.ui.unit.IntSize) value;
                // only keep sizes with a positive height
                if ((int) (size.getPackedValue() & 0xffffffffL) > 0) {
                    state.setValue(size);
                }
                return Unit.INSTANCE;
            } default: {
                // Nothing is filtered here, so sizes with zero height are stored too.
                state.setValue((androidx.compose.ui.unit.IntSize) value);
                return Unit.INSTANCE;
            }
        }
    }
}
