/*
 * Computes the geometry of a row of equal segments separated by gaps of strokeWidthPx, and for
 * each segment hands a colour and two end points to dp.q0. It then does the same for one overlay
 * segment placed at completedSegments, whose colour comes from W0.I_2.b given a value derived from
 * the PageIndicatorState in progressState and activeSegmentStartX. Segment colouring follows
 * selectedIndex, while the overlay position follows completedSegments.
 */
package app.ui3;

import app.style.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SegmentedBarCanvas implements Function1 {

    public final float strokeWidthPx;

    public final int totalSegments;

    public final int completedSegments;

    public final D0.u1_2 progressState;

    public final float activeSegmentStartX;

    public final int selectedIndex;

    public SegmentedBarCanvas(
        float strokeWidthPx,
        int totalSegments,
        int completedSegments,
        D0.u1_2 progressState,
        float activeSegmentStartX,
        int selectedIndex) {
        IndicatorMode mode = IndicatorMode.ALPHA;

        this.strokeWidthPx = strokeWidthPx;
        this.totalSegments = totalSegments;
        this.completedSegments = completedSegments;
        this.progressState = progressState;
        this.activeSegmentStartX = activeSegmentStartX;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        Y0.d_2 dp = (Y0.d_2) obj;

        Intrinsics.checkNotNullParameter(dp, "$this$Canvas");

        float totalWidth = V0.f_2.d(dp.j());
        float barGap = strokeWidthPx;
        // The gaps are removed before dividing: with totalWidth 100, four segments and a stroke of
        // 4, barWidth is (100 - 12) / 4 = 22.
        float barWidth = (totalWidth - (totalSegments - 1) * barGap) / (float) totalSegments;
        float startX = 0f;

        G9.f_2 iterator = G9.h_2.s0(0, totalSegments).iterator();
        while (iterator.c) {
            int index = iterator.a();
            float endX = startX + barWidth;

            long barColor;
            // Indices below selectedIndex get activeColor and the rest get inactiveColor, so a
            // selectedIndex of 0 leaves every segment inactive.
            if (selectedIndex > index) {
                barColor = AppColors.activeColor;
            } else {
                barColor = AppColors.inactiveColor;
            }

            // Draw one segment, inset by half the stroke width at both ends
            float segmentStrokeWidth = strokeWidthPx;
            float segmentHalfWidth = segmentStrokeWidth / 2.0f;
            // Each end is pulled in by half a stroke; in the example the first segment spans 2 to
            // 20.
            dp.q0(
                barColor,
                B4.e_2.h(startX + segmentHalfWidth, V0.f_2.b(dp.j()) / 2.0f),
                B4.e_2.h(endX - segmentHalfWidth, V0.f_2.b(dp.j()) / 2.0f),
                segmentStrokeWidth);

            // Steps past the gap; in the example the segments start at 0, 26, 52 and 78.
            startX = endX + barGap;
        }

        // Draw active segment over the segment at completedSegments, faded by the page state
        float activeOffset = (barGap / 2.0f) + ((barWidth + barGap) * completedSegments);
        IndicatorMode mode = IndicatorMode.ALPHA;
        long activeColor = AppColors.activeColor;
        // The state must hold a PageIndicatorState, or this cast throws.
        PageIndicatorState pageState = (PageIndicatorState) progressState.getValue();
        int currentIndex = pageState.currentIndex;
        int targetIndex = pageState.targetIndex;
        float progress;
        // When currentIndex is not past targetIndex the value is inverted: with
        // activeSegmentStartX at 0.25 it gives 0.75, otherwise 0.25.
        if (currentIndex <= targetIndex) {
            progress = 1.0f - activeSegmentStartX;
        } else {
            progress = activeSegmentStartX;
        }

        long activeBrush = W0.I_2.b(progress, activeColor);

        // Because the gap equals the stroke, barGap / 2 matches the half-stroke inset; with
        // completedSegments 1 the overlay spans 28 to 46, the same span as segment 1.
        float progressTargetWidth = 1.0f * (barWidth - strokeWidthPx);

        float segmentEndX = activeOffset + progressTargetWidth;

        dp.q0(
            activeBrush,
            B4.e_2.h(activeOffset, V0.f_2.b(dp.j()) / 2.0f),
            B4.e_2.h(segmentEndX, V0.f_2.b(dp.j()) / 2.0f),
            strokeWidthPx);

        return Unit.INSTANCE;
    }
}
