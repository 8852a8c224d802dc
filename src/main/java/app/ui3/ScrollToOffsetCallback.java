/*
 * Handles a pointer result by scrolling scrollState to a fraction of
 * J1.a_2.j(layoutCoordinates.c()), moved back by half of a value taken from the result and clamped
 * at zero.
 */
package app.ui3;

public final class ScrollToOffsetCallback implements z9.l_2 {
    public final D0.n0_2 scrollState;
    public final l0.p_2 layoutCoordinates;
    public final float fraction;

    public ScrollToOffsetCallback(D0.n0_2 scrollState, l0.p_2 layoutCoordinates, float fraction) {
        this.scrollState = scrollState;
        this.layoutCoordinates = layoutCoordinates;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object result) {
        x1.A_2 pointerInputChange = (x1.A_2) result;
        A9.o_2.g(pointerInputChange, "result");
        l0.p_2 layoutCoordinates = this.layoutCoordinates;
        float targetOffset = J1.a_2.j(layoutCoordinates.c()) * this.fraction;
        // This is the upper 32 bits of c. pointerTypeIndex / 2 is integer division, so an odd
        // value loses its remainder.
        int pointerTypeIndex = (int) (pointerInputChange.c >> 32);
        // Center the item on the target offset, clamped to the scrollable range
        this.scrollState.g(Math.max(Math.min((int) (targetOffset - ((float) (pointerTypeIndex / 2))), J1.a_2.j(layoutCoordinates.c()) - pointerTypeIndex), 0));
        return m9.E_2.a;
    }
}
