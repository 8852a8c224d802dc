/*
 * Restarts showPhoneErrorDialog from its captured title, two callbacks and int. invoke casts its
 * first argument to the Composer, unboxes and ignores the second, and forwards the title and
 * callbacks in the order the constructor takes them.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for showPhoneErrorDialog.
 */
public final class PhoneErrorDialogCallWrapper implements Function2 {
    public final String $title;
    public final Function0 $leading;
    public final int $layoutHeight;
    public final Function0 $trailing;

    /**
     * The constructor's order differs from the field declarations, but it matches the order invoke
     * passes them on.
     */
    public PhoneErrorDialogCallWrapper(String title, Function0 leading, Function0 trailing, int layoutHeight) {
        this.$title = title;
        this.$leading = leading;
        this.$trailing = trailing;
        this.$layoutHeight = layoutHeight;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // Despite its name, $layoutHeight is used as the changed value, with the force bit set.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$layoutHeight | 1);
        // The Composer cast is inline, so a first argument that is not a Composer throws
        // ClassCastException here.
        ErrorDialogKt.showPhoneErrorDialog(this.$title, this.$leading, this.$trailing, (Composer) p1, flags);
        return Unit.INSTANCE;
    }
}
