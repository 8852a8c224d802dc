package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs TitledActionButtonKt.ActionButton with the captured modifier, label, callback and flag, in
 * the Compose (Composer, Int) callback shape.
 */
public final class SectionHeader implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final boolean selected;
    public final Function0 onAction;

    public SectionHeader(int positionCorner, androidx.compose.ui.Modifier modifier, String label, Function0 onAction, boolean selected) {
        this.modifier = modifier;
        this.label = label;
        this.selected = selected;
        this.onAction = onAction;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();

        Composer composer = (Composer) obj;
        // The changed mask is a fixed 1, the
        // force bit alone, not taken from the caller.
        TitledActionButtonKt.ActionButton(
            this.modifier,
            this.label,
            this.selected,
            this.onAction,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
