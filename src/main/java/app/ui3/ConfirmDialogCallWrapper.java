/*
 * Re-runs ConfirmDialogKt.ConfirmDialog with a stored DeleteDialogStyle, three callbacks and two
 * masks, in the (Composer, Int) shape. The Int is unboxed and ignored; the Composer is forwarded,
 * the changed mask is rebuilt with bit 0 set, and the defaults mask is passed unchanged.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogCallWrapper implements Function2 {

    public final DeleteDialogStyle state;
    public final Function0 onHomeClick;
    public final Function0 onAlertsClick;

    public final Function0 onSettingsClick;

    public final int changedBits;
    public final int defaultsBits;

    public ConfirmDialogCallWrapper(
        DeleteDialogStyle state,
        Function0 onHomeClick,
        Function0 onAlertsClick,
        Function0 onSettingsClick,
        int changedBits,
        int defaultsBits) {
        this.state = state;
        this.onHomeClick = onHomeClick;
        this.onAlertsClick = onAlertsClick;
        this.onSettingsClick = onSettingsClick;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    /**
     * Casting the Int argument to Number means a wrong type fails here rather than inside
     * ConfirmDialog.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();

        Composer composer = (Composer) obj;
        // The three callbacks are passed in field order, so their positions decide which
        // ConfirmDialog parameter each one fills.
        ConfirmDialogKt.ConfirmDialog(
            this.state,
            this.onHomeClick,
            this.onAlertsClick,
            this.onSettingsClick,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
            this.defaultsBits);

        return Unit.INSTANCE;
    }
}
