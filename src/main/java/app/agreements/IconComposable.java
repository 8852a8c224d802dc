/*
 * Replays a digitBox call. When invoked with a Composer, it passes the stored label, modifier and
 * flag to CodeInputKt.digitBox, along with a changed mask built from the stored int.
 */
package app.agreements;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class IconComposable implements kotlin.jvm.functions.Function2 {
    public final int $digitWithDecrement;
    public final String $label;
    public final boolean $validationLength;
    public final androidx.compose.ui.Modifier $value;

    public IconComposable(String label, androidx.compose.ui.Modifier value, boolean validationLength, int digitWithDecrement) {
        this.$label = label;
        this.$value = value;
        this.$validationLength = validationLength;
        this.$digitWithDecrement = digitWithDecrement;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is always forced on before updateChangedFlags. For example, a stored 4 becomes 5,
        // while 5 stays 5. The Integer given to invoke plays no part.
        int changed = RecomposeScopeImplKt.updateChangedFlags($digitWithDecrement | 1);
        CodeInputKt.digitBox($label, $value, $validationLength, composer, changed);
        return Unit.INSTANCE;
    }
}
