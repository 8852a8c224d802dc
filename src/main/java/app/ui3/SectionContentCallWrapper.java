/*
 * Re-invokes SectionLayout.SectionContent with a stored modifier, two sizes and a Function2
 * painter when called with a Composer and an Int. Only the Composer is forwarded; the changed mask
 * gets bit 0 forced and the defaults mask passes unchanged.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContentCallWrapper implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final float height;

    /**
     * Passed on as given; this class never invokes it.
     */
    public final Function2 painter;

    public final int changedBits;
    public final int defaultsBits;

    public SectionContentCallWrapper(
        androidx.compose.ui.Modifier modifier,
        float width,
        float height,
        Function2 painter,
        int changedBits,
        int defaultsBits) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.painter = painter;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    /**
     * The Int is unboxed and dropped, and its cast still throws on a non-Number.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // width and height are both float, so swapping their order would compile but pass them to
        // the wrong parameters.
        SectionLayout.SectionContent(
            this.modifier,
            this.width,
            this.height,
            this.painter,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
            this.defaultsBits);

        return Unit.INSTANCE;
    }
}
