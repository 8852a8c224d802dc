/*
 * Converts the current offset from the DragScrollConnection state into an IntOffset, rounding it
 * to the nearest whole value for y. For example, an offset of 12.5 gives y = 13, and -3.6 gives y
 * = -4. All three mode branches compute the same value.
 */
package app.lambdas;

import app.ui3.DragScrollConnection;
import app.common.EmployeeListRepository;

/** Offsets content vertically by the current measured size of the layout state. */
public final class OffsetLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Modes 0 and 1 have their own branches and any other value takes default; the result is the
     * same in all of them.
     */
    public final int mode;
    public final DragScrollConnection layout;

    public OffsetLambda(final DragScrollConnection layout, int mode) {
        super();
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final Object invoke(final Object o) {
        final int mode = this.mode;
        final androidx.compose.ui.unit.Density offset = (androidx.compose.ui.unit.Density) o;
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offset, "$this$offset");
                // The horizontal part is always 0. The header height (state.offset) is read on every call, so
                // the offset follows changes without rebuilding this lambda.
                final androidx.compose.ui.unit.IntOffset intOffset = compose.UnitBoxes.intOffset(EmployeeListRepository.pack(0,
                        kotlin.math.MathKt.roundToInt(this.layout.getState().getOffset())));
                return intOffset;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offset, "$this$offset");
                // Mode 1 reads and rounds the offset in the same way as mode 0.
                final androidx.compose.ui.unit.IntOffset intOffset = compose.UnitBoxes.intOffset(EmployeeListRepository.pack(0,
                        kotlin.math.MathKt.roundToInt(this.layout.getState().getOffset())));
                return intOffset;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offset, "$this$offset");
                // Any mode other than 0 or 1 ends here, with the same rounded offset.
                final androidx.compose.ui.unit.IntOffset intOffset = compose.UnitBoxes.intOffset(EmployeeListRepository.pack(0,
                        kotlin.math.MathKt.roundToInt(this.layout.getState().getOffset())));
                return intOffset;
            }
        }
    }
}
