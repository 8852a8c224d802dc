/*
 * Offset lambdas for a draggable view. Each call reads the current animated float from the
 * connection's state. It returns an IntOffset with x 0 and y that value rounded to whole pixels.
 * Because the value is read on every call rather than captured, the offset tracks the animation
 * while it runs. All three kinds compute the same result.
 */
package app.catalog2;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import app.common.EmployeeListRepository;
import app.ui3.DragScrollConnection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

// Modifier.offset lambdas that move content down by the current offset of the connection's state.
public final class OffsetProvider implements Function1 {
    public final int kind;
    public final DragScrollConnection source;

    public OffsetProvider(DragScrollConnection source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Density density = (Density) obj;
                // The Density receiver is only null-checked and plays no part in the offset.
                Intrinsics.checkNotNullParameter(density, "$this$offset");
                // roundToInt rounds halves up, so 12.5 gives y 13 and -12.5 gives y -12. A NaN
                // value makes it throw IllegalArgumentException.
                return compose.UnitBoxes.intOffset(EmployeeListRepository.packOffset(0, MathKt.roundToInt(source.getState().getAnimatable().getFloatValue())));
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Density) obj, "$this$offset");
                return compose.UnitBoxes.intOffset(EmployeeListRepository.packOffset(0, MathKt.roundToInt(source.getState().getAnimatable().getFloatValue())));
            }
            default: {
                Intrinsics.checkNotNullParameter((Density) obj, "$this$offset");
                return compose.UnitBoxes.intOffset(EmployeeListRepository.packOffset(0, MathKt.roundToInt(source.getState().getAnimatable().getFloatValue())));
            }
        }
    }
}
