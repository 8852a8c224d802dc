/*
 * Forwards an m0.D_2 value, a CatalogItemModel, seven Function0 and two Function1 callbacks, a
 * modifier and an enabled flag to CatalogItemLazyColumnKt.CatalogItemLazyColumn, then appends the
 * Composer and updateChangedFlags(1). Argument order in invoke matches constructor order. Because
 * the seven Function0 slots are interchangeable by type, position alone decides which callback
 * lands where.
 */
package catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarContentLambda implements Function2 {
    public final m0.D_2 listState;
    public final CatalogItemModel model;
    public final Function0 onClose;
    public final Function0 onMore;
    public final Function0 onSort;
    public final Function0 onFilter;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function0 onShare;
    public final Function1 onSearch;
    public final Function1 onSelect;
    public final Modifier modifier;
    /**
     * Passed as the last value argument, after modifier; invoke does not read it otherwise.
     */
    public final boolean enabled;

    public ToolbarContentLambda(m0.D_2 listState, CatalogItemModel model, Function0 onClose, Function0 onMore, Function0 onSort, Function0 onFilter, Function0 onBack, Function0 onRefresh, Function0 onShare, Function1 onSearch, Function1 onSelect, Modifier modifier, boolean enabled, int flags) {
        this.listState = listState;
        this.model = model;
        this.onClose = onClose;
        this.onMore = onMore;
        this.onSort = onSort;
        this.onFilter = onFilter;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onShare = onShare;
        this.onSearch = onSearch;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Built from the constant 1, not from the Integer argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Modifier modifier = this.modifier;
        CatalogItemLazyColumnKt.CatalogItemLazyColumn(this.listState, this.model, this.onClose, this.onMore, this.onSort, this.onFilter, this.onBack, this.onRefresh, this.onShare, this.onSearch, this.onSelect, modifier, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
