/*
 * Calls SortDialog.SortContent with the stored list, count and item callback, plus the Composer
 * and updateChangedFlags(1). items is typed Object and cast back to List in invoke. The
 * constructor only accepts a List, so that cast holds for every instance.
 */
package catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListItemContentLambda implements Function2 {
    public final Object items;
    public final int count;
    public final Function1 onItem;

    public ListItemContentLambda(List items, int count, Function1 onItem, int flags) {
        this.items = items;
        this.count = count;
        this.onItem = onItem;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SortDialog.SortContent((List) this.items, this.count, this.onItem, composer, changed);
        return Unit.INSTANCE;
    }
}
