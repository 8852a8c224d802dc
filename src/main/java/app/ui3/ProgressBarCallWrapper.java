/*
 * Replays ProgressBarKt.ProgressBar with a stored width, modifier, stroke width and two packed
 * colours when invoked as a (Composer, Int) function. The Int is unboxed and dropped, the changed
 * mask gets bit 0 set and passes through updateChangedFlags, and the defaults mask is forwarded as
 * stored.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressBarCallWrapper implements Function2 {

    public final float width;
    public final androidx.compose.ui.Modifier modifier;
    public final float strokeWidth;
    /**
     * Colours are kept as long values and passed on unchanged.
     */
    public final long color;
    public final long trackColor;
    public final int changedBits;
    public final int defaultsBits;

    public ProgressBarCallWrapper(
        float width,
        androidx.compose.ui.Modifier modifier,
        float strokeWidth,
        long color,
        long trackColor,
        int changedBits,
        int defaultsBits) {
        this.width = width;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.trackColor = trackColor;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    /**
     * A second argument that is not a Number throws ClassCastException before ProgressBar runs.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // color comes before trackColor, and because both are long, swapping them compiles without
        // error.
        ProgressBarKt.ProgressBar(
            this.width,
            this.modifier,
            this.strokeWidth,
            this.color,
            this.trackColor,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
            this.defaultsBits);

        return Unit.INSTANCE;
    }
}
