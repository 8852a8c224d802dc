package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws a horizontal track line across the canvas and, when there is progress, a second line
 * over it whose length follows {@link #progressState} as a fraction of the canvas width.
 */
public final class ProgressRingCanvas implements Function1 {

    public final float strokeWidthPx;

    public final long backgroundColor;

    public final float progressPercent;

    public final long progressColor;

    /** Fraction of the canvas width covered by the progress line. */
    public final D0.u1_2 progressState;

    public ProgressRingCanvas(
        float strokeWidthPx,
        long backgroundColor,
        float progressPercent,
        long progressColor,
        D0.u1_2 progressState) {
        this.strokeWidthPx = strokeWidthPx;
        this.backgroundColor = backgroundColor;
        this.progressPercent = progressPercent;
        this.progressColor = progressColor;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object obj) {
        Y0.d_2 dp = (Y0.d_2) obj;

        Intrinsics.checkNotNullParameter(dp, "$this$Canvas");

        // Background track
        float strokeWidth = dp.S0(strokeWidthPx);
        // halfSize is built from half the stroke width and half the canvas height. It is passed
        // first in both q0 calls, so both lines share it.
        long halfSize = B4.e_2.h(strokeWidth / 2f, V0.f_2.b(dp.j()) / 2f);
        long endOfTrack = B4.e_2.h(V0.f_2.d(dp.j()) - V0.c_2.e(halfSize), V0.c_2.f(halfSize));
        float strokePx = dp.S0(strokeWidthPx);
        dp.q0(backgroundColor, halfSize, endOfTrack, strokePx);

        // Progress line (only when there is progress)
        if (progressPercent > 0f) {
            float maxX = V0.f_2.d(dp.j());
            // The cap is the same x used for endOfTrack, so this end never lies past the track's
            // end. With width 200, a state of 0.5 gives 100; a state of 1.2 gives 240, which is
            // cut back to the track end.
            float progressEndX = Math.min(
                maxX * ((Number) progressState.getValue()).floatValue(),
                V0.f_2.d(dp.j()) - V0.c_2.e(halfSize));
            long endOfProgress = B4.e_2.h(progressEndX, V0.c_2.f(halfSize));
            float strokePx2 = dp.S0(strokeWidthPx);
            dp.q0(progressColor, halfSize, endOfProgress, strokePx2);
        }

        return Unit.INSTANCE;
    }
}
