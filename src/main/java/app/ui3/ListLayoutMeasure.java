/*
 * Placement callback that walks a list of children and hands each one, with a running x and y
 * offset, to m1.g0_2.a_2.d. Only one axis advances: in vertical mode y grows by the child's b_5
 * plus measureScope.b1(verticalPadding), and otherwise x grows by a fixed step that does not
 * depend on the child.
 */
package app.ui3;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListLayoutMeasure implements Function1 {

    /**
     * Each element must be an m1.g0_2, or the cast in invoke throws ClassCastException.
     */
    public final ArrayList children;
    public final boolean vertical;
    public final m1.O_2 measureScope;
    public final float verticalPadding;
    public final int horizontalOffset;
    public final float horizontalPadding;

    public ListLayoutMeasure(
        ArrayList children,
        boolean vertical,
        m1.O_2 measureScope,
        float verticalPadding,
        int horizontalOffset,
        float horizontalPadding) {
        this.children = children;
        this.vertical = vertical;
        this.measureScope = measureScope;
        this.verticalPadding = verticalPadding;
        this.horizontalOffset = horizontalOffset;
        this.horizontalPadding = horizontalPadding;
    }

    public final Object invoke(Object obj) {
        m1.g0_2.a_2 placementScope = (m1.g0_2.a_2) obj;
        // A null scope throws before any child is handled.
        Intrinsics.checkNotNullParameter(placementScope, "$this$layout");

        int offsetY = 0;
        int offsetX = 0;

        Iterator iterator = this.children.iterator();
        while (true) {
            // With an empty list this returns at once.
            if (!iterator.hasNext())
                return Unit.INSTANCE;

            Object element = iterator.next();
            // Each child gets its offsets before the step is added, so the first child is at 0, 0.
            m1.g0_2.a_2.d(
                placementScope,
                (m1.g0_2) element,
                offsetX,
                offsetY);

            // Stack children downwards, or step sideways by a fixed offset plus padding
            if (this.vertical) {
                // With b1 giving 8 and b_5 values of 20 and 30, the children get y offsets 0, 28
                // and 66.
                int it = ((m1.g0_2) element).b_5;

                offsetY += this.measureScope.b1(this.verticalPadding) + it;
            } else {
                // This step is b1(horizontalPadding) plus horizontalOffset, the same for every
                // child, and y stays 0 throughout.
                offsetX = this.measureScope.b1(this.horizontalPadding) + this.horizontalOffset + offsetX;
            }
        }
    }
}
