package app.dashboard;

import app.common.EmployeeListRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * x is b1 of (50 - $dp) plus the rounded offset state, and y is 0. For example, $dp 20 gives
 * b1(30), and an offset of 12.4 adds 12.
 */
public final class SlideOffsetStart implements Function1 {
    public final float $dp;
    public final x0.V_2 $offsetState;

    public SlideOffsetStart(float f10, x0.V_2 offsetState) {
        this.$dp = f10;
        this.$offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        J1.b_2 densityScope = (J1.b_2) obj;
        Intrinsics.checkNotNullParameter(densityScope, "$this$offset");
        return new J1.h_2(EmployeeListRepository.packIntOffset(densityScope.b1(50 - this.$dp) + MathKt.roundToInt(this.$offsetState.d.getValue().floatValue()), 0));
    }
}
