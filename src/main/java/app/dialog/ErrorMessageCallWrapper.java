/*
 * Repeats ErrorDialogKt.showErrorMessage with a captured code string, message string and Function0
 * each time the composition invokes it with a Composer. The changed word has bit 0 set before
 * updateChangedFlags, and the default mask is passed on unchanged.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageCallWrapper implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function0 $content;
    public final String $description;
    public final String $name;

    public ErrorMessageCallWrapper(String value, String description, Function0 content, int changed, int defaultMask) {
        // The constructor's value parameter lands in $name and is passed as the first argument,
        // which invoke names errorCode.
        this.$name = value;
        this.$description = description;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String errorCode = this.$name;
        String errorMessage = this.$description;
        int defaultMask = this.$$default;
        ErrorDialogKt.showErrorMessage(errorCode, errorMessage, this.$content, composer, flags, defaultMask);
        return Unit.INSTANCE;
    }
}
