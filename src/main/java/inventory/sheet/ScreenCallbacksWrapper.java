/*
 * Bundles a users-screen state with twelve callbacks, nine taking no argument and three taking
 * one, so the UsersPage.UsersContent call can be replayed as a two-argument function of the
 * composer. invoke passes every field in constructor order, then the composer, then two flag
 * values.
 */
package inventory.sheet;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenCallbacksWrapper implements Function2 {
    /**
     * The state is passed first and unchanged on every invocation, alongside the callbacks.
     */
    public final InventorySheetUIState state;
    public final Function0 onAddClick;
    public final Function0 onSearch;
    public final Function1 onItemClick;
    public final Function0 onRefresh;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function1 onFilter;
    public final Function1 onSort;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    public ScreenCallbacksWrapper(InventorySheetUIState state, Function0 onAddClick, Function0 onSearch, Function1 onItemClick, Function0 onRefresh, Function0 onDelete, Function0 onEdit, Function1 onFilter, Function1 onSort, Function0 onClose, Function0 onRetry, Function0 onConfirm, Function0 onCancel, int changedFlags) {
        this.state = state;
        this.onAddClick = onAddClick;
        this.onSearch = onSearch;
        this.onItemClick = onItemClick;
        this.onRefresh = onRefresh;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onFilter = onFilter;
        this.onSort = onSort;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The two flag arguments are the fixed values 1 and 0, each run through
        // updateChangedFlags, and they do not depend on the state or the callbacks.
        UsersPage.UsersContent(this.state, this.onAddClick, this.onSearch, this.onItemClick, this.onRefresh, this.onDelete, this.onEdit, this.onFilter, this.onSort, this.onClose, this.onRetry, this.onConfirm, this.onCancel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(0));
        return Unit.INSTANCE;
    }
}
