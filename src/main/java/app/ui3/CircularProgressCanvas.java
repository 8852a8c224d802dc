/*
 * Draw callback run with a Canvas receiver. It derives a size by taking strokeWidthPx off two
 * values read from dp.j(), hands both colours and that size to dp.s0, then hands the current
 * progressState value as a sweep angle to Y0.d_2.m0. Each run builds fresh Y0.g_2 objects and
 * reads progressState again, so the values current at draw time are the ones used.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CircularProgressCanvas implements Function1 {

    public final float strokeWidthPx;

    public final long trackColor;

    public final long color;

    public final D0.u1_2 progressState;

    public final long arcCenter;

    public CircularProgressCanvas(
        float strokeWidthPx,
        long trackColor,
        long indicatorColor,
        D0.u1_2 progress,
        long startAngle) {
        this.strokeWidthPx = strokeWidthPx;
        this.trackColor = trackColor;
        this.color = indicatorColor;
        this.progressState = progress;
        this.arcCenter = startAngle;
    }

    @Override
    public final Object invoke(Object obj) {
        Y0.d_2 dp = (Y0.d_2) obj;

        // A null receiver throws here, before any value is computed.
        Intrinsics.checkNotNullParameter(dp, "$this$Canvas");

        // The stroke is subtracted from both components: with 100 and 80 from dp.j() and a stroke
        // of 8, arcWidth is 92 and the second value 72.
        float arcWidth = V0.f_2.d(dp.j()) - strokeWidthPx;
        long arcSize = D0.c_2.c(arcWidth, V0.f_2.b(dp.j()) - strokeWidthPx);

        Y0.g_2 strokeObj = new Y0.g_2(strokeWidthPx, 0f, 0, 0, null, 30);
        dp.s0(trackColor, color, arcSize, strokeObj);

        // Sweep starts at the top (-90 degrees)
        float progressAngle = ((Number) progressState.getValue()).floatValue();
        Y0.g_2 strokeObj2 = new Y0.g_2(strokeWidthPx, 0f, 0, 0, null, 30);
        Y0.d_2.m0(dp, arcCenter, -90f, progressAngle, color, arcSize, 0f, strokeObj2, 832);

        return Unit.INSTANCE;
    }
}
