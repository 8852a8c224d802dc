/*
 * Captures the arguments of one ConfirmDialogKt.DismissableDialog call as a Function2 on a
 * Composer, so invoking it repeats that call with the same inputs. The first changed word gets bit
 * 0 set and goes through updateChangedFlags, and the second is passed on untouched.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DismissableDialogCallWrapper implements Function2 {
    public final Function2 $alignment;
    public final int $changed;
    public final int $changed1;
    public final boolean $checked;
    public final boolean $enabled;
    public final Function0 $leading;
    public final Function0 $trailing;

    public DismissableDialogCallWrapper(Function0 leading, Function0 trailing, boolean enabled, boolean checked, androidx.compose.runtime.internal.ComposableLambdaImpl alignment, int changed, int changed1) {
        this.$leading = leading;
        this.$trailing = trailing;
        this.$enabled = enabled;
        this.$checked = checked;
        // Despite its name, $alignment holds the composable lambda passed as the dialog's content
        // argument.
        this.$alignment = alignment;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        Function2 content = this.$alignment;
        // Only the first int is rebuilt; $changed1 fills the next int slot exactly as it was
        // captured, with no bit added.
        ConfirmDialogKt.DismissableDialog(this.$leading, this.$trailing, this.$enabled, this.$checked, content, composer, flags, this.$changed1);
        return Unit.INSTANCE;
    }
}
