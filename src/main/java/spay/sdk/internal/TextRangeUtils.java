/*
 * Helpers for text ranges packed into one long, with the start in the high 32 bits and the end in
 * the low 32 bits. packTextRange builds that value after rejecting negative bounds, and
 * coerceTextRange clamps both halves into 0..length. getLineForOffsetAdjusted maps an offset to a
 * layout line and lets the caller choose the side for offsets on a line boundary.
 * rememberTextLayoutState returns the value from composer.g() unless a change is flagged or that
 * value is the sentinel D0.l_2.a_2.a; in either of those cases it builds a new fling behavior and
 * passes it to composer.E.
 */
package spay.sdk.internal;

import android.text.Layout;

import kotlin.ranges.RangesKt;

public final class TextRangeUtils {
    public static final long packTextRange(int i, int i2) {
        if (i < 0) {
            throw new IllegalArgumentException(("start cannot be negative. [start: " + i + ", end: " + i2 + ']').toString());
        } else if (i2 >= 0) {
            int c = x1.C_2.c;
            // Example: start 3 and end 5 give 3<<32 | 5 = 12884901893. The mask keeps sign
            // extension of end out of the high half.
            return (((long) i) << 32) | (((long) i2) & 4294967295L);
        } else {
            throw new IllegalArgumentException(("end cannot be negative. [start: " + i + ", end: " + i2 + ']').toString());
        }
    }

    public static final long coerceTextRange(int i, long j) {
        int c = x1.C_2.c;
        // Unpacks the start from the high half and the end from the low half, then clamps each
        // into 0..i on its own; start is not required to be at most end.
        int i2 = (int) (j >> 32);
        int coerceIn = RangesKt.coerceIn(i2, 0, i);
        int i3 = (int) (j & 4294967295L);
        int coerceIn2 = RangesKt.coerceIn(i3, 0, i);
        // Returns the original long when neither half changed. For example, range (2, 9) with
        // length 5 becomes (2, 5).
        return (coerceIn == i2 && coerceIn2 == i3) ? j : packTextRange(coerceIn, coerceIn2);
    }

    public static final int getLineForOffsetAdjusted(Layout layout, int i, boolean z) {
        if (i <= 0) {
            return 0;
        }
        if (i >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int lineForOffset = layout.getLineForOffset(i);
        int lineStart = layout.getLineStart(lineForOffset);
        int lineEnd = layout.getLineEnd(lineForOffset);
        if (lineStart == i || lineEnd == i) {
            // At a boundary, z chooses the earlier line: an offset at a line start gives the
            // previous line when z is true, and an offset at a line end gives the next line when z
            // is false. Otherwise the line from getLineForOffset is kept.
            return lineStart == i ? z ? lineForOffset - 1 : lineForOffset : !z ? lineForOffset + 1 : lineForOffset;
        }
        return lineForOffset;
    }

    public static i0.i0_2 rememberTextLayoutState(p0.b_2 pagerState, D0.l_2 composer, int i) {
        p0.J_2 snapDistance = new p0.J_2(0);
        c0.x_2 decayAnimationSpec = b0.T0_2.a(composer);
        Object visibilityThreshold = c0.R0_2.a;
        c0.k0_2 snapAnimationSpec = c0.l_2.c(400.0F, (float) 1, 1);
        J1.b_2 density = (J1.b_2) composer.c(p1.k0_2.f_4);
        J1.l_2 layoutDirection = (J1.l_2) composer.c(p1.k0_2.l_3);
        // Any changed key invalidates the remembered fling behavior
        boolean changed = ((i & 0xe ^ 6) > 4 && composer.L(pagerState) || (i & 6) == 4) | composer.L(decayAnimationSpec) | composer.L(snapAnimationSpec)
                | ((i & 0x70 ^ 0x30) > 32 && composer.L(snapDistance) || (i & 0x30) == 32) | composer.L(density) | composer.L(layoutDirection);
        Object remembered = composer.g();
        // A new fling behavior is built from the pager state, the layout direction and the snap
        // distance when any input is flagged as changed or the stored value is the sentinel; the
        // new object is passed to composer.E.
        if (changed || remembered == D0.l_2.a_2.a) {
            p0.o_2 snappingBoundCalculator = new p0.o_2(pagerState, layoutDirection);
            Dc.I1_2 snapLayoutInfoProvider = new Dc.I1_2(pagerState, snappingBoundCalculator, snapDistance);
            float minFlingVelocity = j0.l_2.a;
            j0.g_2 flingBehavior = new j0.g_2(snapLayoutInfoProvider, decayAnimationSpec, snapAnimationSpec);
            composer.E(flingBehavior);
            remembered = flingBehavior;
        }
        // Assumes the stored value is this fling-behavior type; any other stored object makes the
        // cast throw ClassCastException.
        return (i0.i0_2) remembered;
    }
}
