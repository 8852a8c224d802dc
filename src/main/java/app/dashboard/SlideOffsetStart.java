/*
 * Works like the end variant but starts from 50 instead of 60. It converts 50 minus $dp to pixels
 * through UnitBoxes.roundToPx and adds the rounded current swipe offset, with 0 as the second
 * packed component. For example, a $dp of 10 converts 40, and an offset of 7.6 adds 8. The offset
 * is read again on each call.
 */
package app.dashboard;

import app.common.EmployeeListRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class SlideOffsetStart implements Function1 {
    public final float $dp;
    public final androidx.compose.material.SwipeableState<?> $offsetState;

    public SlideOffsetStart(float f10, androidx.compose.material.SwipeableState<?> offsetState) {
        this.$dp = f10;
        this.$offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.unit.Density densityScope = (androidx.compose.ui.unit.Density) obj;
        Intrinsics.checkNotNullParameter(densityScope, "$this$offset");
        return compose.UnitBoxes.intOffset(EmployeeListRepository.packIntOffset(compose.UnitBoxes.roundToPx(densityScope, 50 - this.$dp) + MathKt.roundToInt(this.$offsetState.getOffset().getValue().floatValue()), 0));
    }
}
