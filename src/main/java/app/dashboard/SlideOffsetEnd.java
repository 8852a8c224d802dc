/*
 * Computes a horizontal offset from the given density. It converts 60 minus $dp to pixels through
 * UnitBoxes.roundToPx, adds the swipe state's current offset rounded to an int, and packs that sum
 * with 0 as the second component. For example, a $dp of 20 converts 40, and a swipe offset of
 * -12.4 adds -12. The swipe offset is read on every call, so the result follows the drag.
 */
package app.dashboard;

import app.common.EmployeeListRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class SlideOffsetEnd implements Function1 {
    public final float $dp;
    /**
     * Read on each invoke; only its current offset value is used.
     */
    public final androidx.compose.material.SwipeableState<?> $offsetState;

    public SlideOffsetEnd(float f10, androidx.compose.material.SwipeableState<?> offsetState) {
        this.$dp = f10;
        this.$offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.unit.Density densityScope = (androidx.compose.ui.unit.Density) obj;
        Intrinsics.checkNotNullParameter(densityScope, "$this$offset");
        return compose.UnitBoxes.intOffset(EmployeeListRepository.packIntOffset(compose.UnitBoxes.roundToPx(densityScope, 60 - this.$dp) + MathKt.roundToInt(this.$offsetState.getOffset().getValue().floatValue()), 0));
    }
}
