/*
 * Replays SlidingPageIndicator.drawSlidingIndicator with its stored modifier, state holder,
 * offset, IndicatorMode and shape when invoked with a Composer and an Int. The Int is unboxed and
 * discarded, the changed mask is rebuilt with bit 0 forced on, and the defaults mask goes through
 * unchanged.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandableCardContent implements Function2 {

    public final androidx.compose.ui.e_2 modifier;

    public final D0.u1_2 cornerSize;

    public final float verticalOffset;

    public final IndicatorMode content;

    public final c0.C0_2 shape;

    public final int changedBits;
    public final int defaultsBits;

    public ExpandableCardContent(
        androidx.compose.ui.e_2 modifier,
        D0.u1_2 cornerSize,
        float verticalOffset,
        IndicatorMode content,
        c0.C0_2 shape,
        int changedBits,
        int defaultsBits) {
        this.modifier = modifier;
        this.cornerSize = cornerSize;
        this.verticalOffset = verticalOffset;
        this.content = content;
        this.shape = shape;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    /**
     * The cast of the second argument still runs, so anything but a Number throws before
     * drawSlidingIndicator.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();

        Composer composer = (Composer) obj;
        // The five stored values are passed in declaration order, so reordering fields or
        // parameters changes which slot each fills.
        SlidingPageIndicator.drawSlidingIndicator(
            this.modifier,
            this.cornerSize,
            this.verticalOffset,
            this.content,
            this.shape,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
            this.defaultsBits);

        return Unit.INSTANCE;
    }
}
