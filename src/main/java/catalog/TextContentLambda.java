/*
 * Calls SortDialog.SortOption with the label, checked flag, callback and Modifier.Companion, then
 * the Composer, updateChangedFlags(1) and a trailing 0.
 */
package catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final String label;
    public final boolean checked;
    public final Function0 value;
    /**
     * Typed Modifier.Companion, so only the companion object can be stored here, never a chained
     * modifier.
     */
    public final Modifier.Companion style;

    public TextContentLambda(String label, boolean checked, Function0 value, Modifier.Companion style, int flags) {
        this.label = label;
        this.checked = checked;
        this.value = value;
        this.style = style;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 value = this.value;
        SortDialog.SortOption(this.label, this.checked, value, this.style, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
