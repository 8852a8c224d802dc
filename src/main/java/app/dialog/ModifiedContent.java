/*
 * Backs two unrelated composable calls with one Function2 class. Variant 0 repeats
 * LoadingIndicatorKt.LoadingIndicator with a Modifier and a content lambda, and variant 1 repeats
 * SuccessDialogKt.showSuccessDialog with a message and a Function0. The constructor used fixes the
 * variant, and the variant decides how invoke casts the two Object fields.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.registration.SuccessDialogKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Variant 1 keeps a message String in $message and a Function0 in $modifier. Variant 0 keeps a
 * Modifier and a composable lambda (Function2) there, so the field names only fit variant 0.
 */
public final class ModifiedContent implements Function2 {
    public final int variant;
    /**
     * Changed word for variant 0, which sets bit 0 on it; default mask for variant 1.
     */
    public final int $$dirty2;
    public final Object $modifier;
    public final Object $message;

    public ModifiedContent(int changed, int dirty2, String message, Function0 content) {
        this.variant = 1;
        this.$$dirty2 = dirty2;
        this.$message = message;
        this.$modifier = content;
    }

    public ModifiedContent(Modifier modifier, kotlin.jvm.functions.Function2 content, int dirty2) {
        this.variant = 0;
        this.$modifier = modifier;
        this.$message = content;
        this.$$dirty2 = dirty2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (this.variant) {
            case 0:
                // Variant 0 sets bit 0 on the captured word, so 0b0100 becomes 0b0101 before
                // updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty2 | 1);
                Object content = this.$message;
                LoadingIndicatorKt.LoadingIndicator((Modifier) this.$modifier, (kotlin.jvm.functions.Function2) content, composer, flags);
                return Unit.INSTANCE;
            default:
                // Variant 1 starts from the constant 1, so bit 0 is the only input bit whatever
                // the constructor received.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                String message = (String) this.$message;
                int defaultMask = this.$$dirty2;
                SuccessDialogKt.showSuccessDialog(message, (Function0) this.$modifier, composer, flags2, defaultMask);
                return Unit.INSTANCE;
        }
    }
}
