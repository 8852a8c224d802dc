/*
 * Replays DialogsKt.SuccessDialog with a stored title, subtitle and callback when invoked with a
 * Composer and an Int. The Int is unboxed and ignored, the changed mask is rebuilt with bit 0 set,
 * and the defaults mask goes through unchanged.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuccessDialogCallWrapper implements Function2 {

    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int changedBits;
    public final int defaultsBits;

    public SuccessDialogCallWrapper(
        String title,
        String subtitle,
        Function0 onClick,
        int changedBits,
        int defaultsBits) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    /**
     * A non-Number second argument fails its cast here.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // title and subtitle are both String, so their order is kept only by position.
        DialogsKt.SuccessDialog(
            this.title,
            this.subtitle,
            this.onClick,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
            this.defaultsBits);

        return Unit.INSTANCE;
    }
}
