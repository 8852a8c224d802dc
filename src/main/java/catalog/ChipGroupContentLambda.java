/*
 * Calls CatalogListKt.ItemList with the stored list, click callback, modifier, singleSelect flag
 * and count, plus the Composer and updateChangedFlags(385). The Integer argument is only unboxed.
 * The fields are final, so every invocation passes the same arguments.
 */
package catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ChipGroupContentLambda implements Function2 {
    public final List value;
    public final Function1 onChipClick;
    public final Modifier modifier;
    public final boolean singleSelect;
    public final int count;

    public ChipGroupContentLambda(List value, Function1 onChipClick, Modifier modifier, boolean singleSelect, int count, int flags) {
        this.value = value;
        this.onChipClick = onChipClick;
        this.modifier = modifier;
        this.singleSelect = singleSelect;
        this.count = count;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // This is a fixed constant, independent of the Integer the caller supplies.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        boolean singleSelect = this.singleSelect;
        int count = this.count;
        CatalogListKt.ItemList(this.value, this.onChipClick, this.modifier, singleSelect, count, composer, changed);
        return Unit.INSTANCE;
    }
}
