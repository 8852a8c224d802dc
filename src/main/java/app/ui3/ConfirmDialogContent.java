/*
 * Replays RatingRowContent.RatingRow with a stored EmployeeRatingRowModel, a loading flag and
 * three callbacks whenever it is invoked with a Composer and an Int. Unlike the other wrappers in
 * this package, it carries no defaults mask.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent implements Function2 {

    public final EmployeeRatingRowModel state;
    public final boolean isLoading;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onError;

    public final int changedBits;

    public ConfirmDialogContent(
        EmployeeRatingRowModel state,
        boolean isLoading,
        Function0 onConfirm,
        Function0 onDismiss,
        Function0 onError,
        int changedBits) {
        this.state = state;
        this.isLoading = isLoading;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onError = onError;
        this.changedBits = changedBits;
    }

    public final Object invoke(Object obj, Object obj2) {
        Number number = (Number) obj2;

        // The value is only unboxed; a non-Number still throws ClassCastException here.
        number.intValue();
        Composer composer = (Composer) obj;
        // Only one mask is passed: the stored changedBits with bit 0 set, run through
        // updateChangedFlags, and RatingRow receives nothing else to say which parameters were
        // defaulted.
        RatingRowContent.RatingRow(
            this.state,
            this.isLoading,
            this.onConfirm,
            this.onDismiss,
            this.onError,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));

        return Unit.INSTANCE;
    }
}
