package app.dashboard;

import app.common.EmployeeListRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * Same as SlideOffsetStart but with a base of 60 instead of 50. Changing one base without the
 * other shifts the two offsets by a different amount.
 */
public final class SlideOffsetEnd implements Function1 {
    public final float $dp;
    public final x0.V_2 $offsetState;

    public SlideOffsetEnd(float f10, x0.V_2 offsetState) {
        this.$dp = f10;
        this.$offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        J1.b_2 densityScope = (J1.b_2) obj;
        Intrinsics.checkNotNullParameter(densityScope, "$this$offset");
        return new J1.h_2(EmployeeListRepository.packIntOffset(densityScope.b1(60 - this.$dp) + MathKt.roundToInt(this.$offsetState.d.getValue().floatValue()), 0));
    }
}
