/*
 * Replays BorderedBoxKt.BorderedBox when Compose restarts its scope. The constructor stores the
 * five arguments and both flag words. invoke hands them back together with the composer that
 * Compose passes in. The fields are final, so every replay passes the same references and values.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs BorderedBoxKt.BorderedBox with the captured modifier, stroke width, color, shape and
 * painter, in the Compose (Composer, Int) callback shape.
 */
public final class BorderedBoxCallWrapper implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final float strokeWidth;

    /**
     * A Compose Color in the packed long form that Java sees for the inline class.
     */
    public final long backgroundColor;

    public final androidx.compose.foundation.BorderStroke trackShape;

    public final kotlin.jvm.functions.Function3 progressIndicator;

    public final int changedBits;
    public final int defaultsBits;

    /**
     * Only a ComposableLambdaImpl is accepted here, though the field keeps it as a plain
     * Function3.
     */
    public BorderedBoxCallWrapper(
        androidx.compose.ui.Modifier modifier,
        float strokeWidth,
        long backgroundColor,
        androidx.compose.foundation.BorderStroke trackShape,
        androidx.compose.runtime.internal.ComposableLambdaImpl progressIndicator,
        int changedBits,
        int defaultsBits) {
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.backgroundColor = backgroundColor;
        this.trackShape = trackShape;
        this.progressIndicator = progressIndicator;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The first argument must be a Composer; any other type throws ClassCastException at this
        // cast.
        Composer composer = (Composer) obj;
        // The incoming Int is ignored. changedBits with bit 0 set forces the call, and
        // defaultsBits passes unchanged.
        BorderedBoxKt.BorderedBox(
            this.modifier,
            this.strokeWidth,
            this.backgroundColor,
            this.trackShape,
            this.progressIndicator,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
            this.defaultsBits);

        return Unit.INSTANCE;
    }
}
