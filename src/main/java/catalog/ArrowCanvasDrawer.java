/*
 * Computes a set of points for a DrawScope and passes them to drawScope.q0. The enum ordinal of
 * direction picks the formulas for a start and end point, two head points and a base point. Every
 * coordinate comes from startOffset, radius, arrowLength, the cos and sin of angle in degrees, and
 * Size.b and Size.d of drawScope.j(). Three q0 calls follow, each with color, two of the points
 * and startOffset. For HORIZONTAL and VERTICAL, two more cap points feed two more q0 calls from
 * the end point.
 */
package catalog;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.lambda.ComposerUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances hold the seven drawing parameters in final fields. invoke is the only behaviour and
 * copies each field into a local once per call, so repeated calls with the same scope size produce
 * the same points.
 */
public final class ArrowCanvasDrawer implements Function1 {
    public final ArrowDirection direction;
    public final float startOffset;
    public final float radius;
    /**
     * Treated as degrees, because every use goes through Math.toRadians before cos or sin. For
     * example, 90 gives cos 0 and sin 1, so the ordinal-0 head offsets become (0, radius) above
     * and below the midline.
     */
    public final double angle;
    public final float arrowLength;
    public final long color;
    /**
     * Read only in the HORIZONTAL/VERTICAL branch, as the first argument of J1.e_2.a(strokeWidth,
     * 0). The width passed to every q0 call is startOffset.
     */
    public final float strokeWidth;

    public ArrowCanvasDrawer(ArrowDirection direction, float startOffset, float radius, double angle, float arrowLength, long color, float strokeWidth) {
        this.direction = direction;
        this.startOffset = startOffset;
        this.radius = radius;
        this.angle = angle;
        this.arrowLength = arrowLength;
        this.color = color;
        this.strokeWidth = strokeWidth;
    }

    // Draws the main line and the arrowhead; horizontal and vertical arrows also get a head at the end point
    @Override
    public final Object invoke(Object object) {
        DrawScope drawScope = (DrawScope) object;
        // The Kotlin intrinsic rejects a null receiver here, before any size lookups on it.
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        ArrowDirection arrowDirection = this.direction;
        // startOffset is both the width argument of every q0 call and the inset of start and end
        // from the edges. For example, startOffset 4 puts the ordinal-0 start at x = 2.
        float lineWidth = this.startOffset;

        // Start point of the main line
        long start;
        // All five switches share one grouping: ordinal 0 alone, 1 with 5, 2 with 4, and 3 alone.
        // Any other ordinal throws NoWhenBranchMatchedException, so a new enum constant needs a
        // branch in every switch.
        switch (arrowDirection.ordinal()) {
            case 0:
                start = ComposerUtils.offset(lineWidth / 2.0f, Size.b(drawScope.j()) / 2.0f);
                break;
            case 1:
            case 5:
                start = ComposerUtils.offset(Size.d(drawScope.j()) / 2.0f, lineWidth / 2.0f);
                break;
            case 2:
            case 4:
                // This x subtracts the whole lineWidth rather than half of it. With Size.d 100 and
                // lineWidth 4, it is 96.
                start = ComposerUtils.offset(Size.d(drawScope.j()) - lineWidth, Size.b(drawScope.j()) / 2.0f);
                break;
            case 3:
                start = ComposerUtils.offset(Size.d(drawScope.j()) / 2.0f, Size.b(drawScope.j()) - lineWidth / 2.0f);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // End point of the main line
        long end;
        // end runs along the same axis as start, and the pairs swap edges. Ordinal 0 goes from x =
        // lineWidth/2 to Size.d − lineWidth/2, while 2/4 run the opposite way.
        switch (arrowDirection.ordinal()) {
            case 0:
                end = ComposerUtils.offset(Size.d(drawScope.j()) - lineWidth / 2.0f, Size.b(drawScope.j()) / 2.0f);
                break;
            case 1:
            case 5:
                end = ComposerUtils.offset(Size.d(drawScope.j()) / 2.0f, Size.b(drawScope.j()) - lineWidth / 2.0f);
                break;
            case 2:
            case 4:
                end = ComposerUtils.offset(lineWidth / 2.0f, Size.b(drawScope.j()) / 2.0f);
                break;
            case 3:
                end = ComposerUtils.offset(Size.d(drawScope.j()) / 2.0f, lineWidth / 2.0f);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        float radius = this.radius;
        double angle = this.angle;

        // First side point of the arrowhead
        long headA;
        // Head points sit radius away along the angle, measured from the line's axis. For ordinal
        // 0 with angle 45 and radius 10, cos and sin are about 0.707, so headA is about (7.07,
        // Size.b/2 + 7.07).
        switch (arrowDirection.ordinal()) {
            case 0:
                headA = ComposerUtils.offset(
                        (float)Math.cos(Math.toRadians(angle)) * radius,
                        (float)Math.sin(Math.toRadians(angle)) * radius + Size.b(drawScope.j()) / 2.0f
                );
                break;
            case 1:
            case 5:
                headA = ComposerUtils.offset(
                        (float)Math.sin(Math.toRadians(angle)) * radius + Size.d(drawScope.j()) / 2,
                        (float)Math.cos(Math.toRadians(angle)) * radius
                );
                break;
            case 2:
            case 4:
                headA = ComposerUtils.offset(
                        Size.d(drawScope.j()) - (float)Math.cos(Math.toRadians(angle)) * radius,
                        (float)Math.sin(Math.toRadians(angle)) * radius + Size.b(drawScope.j()) / 2.0f
                );
                break;
            case 3:
                headA = ComposerUtils.offset(
                        (float)Math.sin(Math.toRadians(angle)) * radius + Size.d(drawScope.j()) / 2,
                        Size.b(drawScope.j()) - (float)Math.cos(Math.toRadians(angle)) * radius
                );
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Second side point of the arrowhead
        long headB;
        // headB mirrors headA across the axis. For 0 and 2/4 the sin term is subtracted instead of
        // added. For 1/5 and 3 the angle is negated, which flips sin and keeps cos; at 45 degrees
        // and radius 10, headA x is Size.d/2 + 7.07 and headB x is Size.d/2 − 7.07.
        switch (arrowDirection.ordinal()) {
            case 0:
                headB = ComposerUtils.offset(
                        (float)Math.cos(Math.toRadians(angle)) * radius,
                        Size.b(drawScope.j()) / 2.0f - (float)Math.sin(Math.toRadians(angle)) * radius
                );
                break;
            case 1:
            case 5:
                double negatedAngle = -angle;
                headB = ComposerUtils.offset(
                        (float)Math.sin(Math.toRadians(negatedAngle)) * radius + Size.d(drawScope.j()) / 2,
                        (float)Math.cos(Math.toRadians(negatedAngle)) * radius
                );
                break;
            case 2:
            case 4:
                headB = ComposerUtils.offset(
                        Size.d(drawScope.j()) - (float)Math.cos(Math.toRadians(angle)) * radius,
                        Size.b(drawScope.j()) / 2.0f - (float)Math.sin(Math.toRadians(angle)) * radius
                );
                break;
            case 3:
                double negatedAngle2 = -angle;
                headB = ComposerUtils.offset(
                        (float)Math.sin(Math.toRadians(negatedAngle2)) * radius + Size.d(drawScope.j()) / 2,
                        Size.b(drawScope.j()) - (float)Math.cos(Math.toRadians(negatedAngle2)) * radius
                );
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Point the arrowhead lines start from
        float arrowLength = this.arrowLength;
        long base;
        // base is derived from start by V0.c_2.a. For 0 and 2/4, the arrowLength-based value goes
        // in the first slot with int 2. For 1/5 and 3, it goes in the second slot with int 1. base
        // is the shared first point of both head q0 calls.
        switch (arrowDirection.ordinal()) {
            case 0:
                base = V0.c_2.a(arrowLength, 0.0f, 2, start);
                break;
            case 1:
            case 5:
                base = V0.c_2.a(0.0f, arrowLength, 1, start);
                break;
            case 2:
            case 4:
                base = V0.c_2.a(Size.d(drawScope.j()) - arrowLength, 0.0f, 2, start);
                break;
            case 3:
                base = V0.c_2.a(0.0f, Size.b(drawScope.j()) - arrowLength, 1, start);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        long color = this.color;
        // All three calls get the same color and width: start with end, then base with headA, then
        // base with headB.
        drawScope.q0(color, start, end, lineWidth);
        drawScope.q0(color, base, headA, lineWidth);
        drawScope.q0(color, base, headB, lineWidth);

        ArrowDirection horizontal = ArrowDirection.HORIZONTAL;
        // Only HORIZONTAL and VERTICAL compute the cap points. Other constants stop after the
        // three calls above.
        if (arrowDirection == horizontal || arrowDirection == ArrowDirection.VERTICAL) {
            long capA;
            // These repeat earlier formulas. For HORIZONTAL they match the ordinal-0 head points;
            // for VERTICAL they match the ordinal-3 head points, including the negated angle for
            // capB.
            if (arrowDirection == horizontal) {
                capA = ComposerUtils.offset(
                        radius * (float)Math.cos(Math.toRadians(angle)),
                        (float)Math.sin(Math.toRadians(angle)) * radius + Size.b(drawScope.j()) / 2.0f
                );
            } else {
                capA = ComposerUtils.offset(
                        radius * (float)Math.sin(Math.toRadians(angle)) + Size.d(drawScope.j()) / 2,
                        Size.b(drawScope.j()) - (float)Math.cos(Math.toRadians(angle)) * radius
                );
            }
            long capB;
            if (arrowDirection == horizontal) {
                capB = ComposerUtils.offset(
                        radius * (float)Math.cos(Math.toRadians(angle)),
                        Size.b(drawScope.j()) / 2.0f - (float)Math.sin(Math.toRadians(angle)) * radius
                );
            } else {
                double negatedAngle = -angle;
                capB = ComposerUtils.offset(
                        radius * (float)Math.sin(Math.toRadians(negatedAngle)) + Size.d(drawScope.j()) / 2,
                        Size.b(drawScope.j()) - (float)Math.cos(Math.toRadians(negatedAngle)) * radius
                );
            }

            // When J1.e_2.a(strokeWidth, 0) is false, end is replaced by a V0.c_2.a result built
            // from end, using the same slot and int convention as base. Otherwise the end computed
            // earlier is reused for both cap calls.
            if (!J1.e_2.a(this.strokeWidth, 0)) {
                end = (arrowDirection == ArrowDirection.VERTICAL)
                        ? V0.c_2.a(0.0f, Size.b(drawScope.j()) - arrowLength, 1, end)
                        : V0.c_2.a(arrowLength, 0.0f, 2, end);
            }

            drawScope.q0(color, end, capA, lineWidth);
            drawScope.q0(color, end, capB, lineWidth);
        }

        // Unit.INSTANCE fulfils the Function1 return; invoke yields nothing else.
        return Unit.INSTANCE;
    }
}
