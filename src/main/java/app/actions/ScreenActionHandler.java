/*
 * Holds back the rendering of the parking item component until Compose invokes it with a Composer,
 * then forwards the stored UI state and nine callbacks in a fixed order.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each argument except flags is kept in the field of the same name and is passed on to
 * EmployeeParkingItemComponent in the same order in which it arrives here.
 */
public final class ScreenActionHandler implements Function2 { public ScreenActionHandler(ParkingUiState host, Function0 onStart, Function1 onSelect, Function0 onRetry, Function0 onFilter, Function0 onSort, Function0 onShare, Function0 onDelete, Function0 onEdit, Function0 onCancelAction, int flags) { this.host = host; this.onStart = onStart; this.onSelect = onSelect; this.onRetry = onRetry; this.onFilter = onFilter; this.onSort = onSort; this.onShare = onShare; this.onDelete = onDelete; this.onEdit = onEdit; this.onCancelAction = onCancelAction; }

    public final ParkingUiState host;

    public final Function0 onStart;

    public final Function1 onSelect;

    public final Function0 onRetry;

    public final Function0 onFilter;

    public final Function0 onSort;

    public final Function0 onShare;

    public final Function0 onDelete;

    public final Function0 onEdit;

    public final Function0 onCancelAction;

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored, and the changed flags are recomputed from
        // updateChangedFlags(1) on every call.
        int changedFlag = RecomposeScopeImplKt.updateChangedFlags(1);
        EmployeeParkingItemKt.EmployeeParkingItemComponent(this.host, this.onStart, this.onSelect, this.onRetry, this.onFilter, this.onSort, this.onShare, this.onDelete, this.onEdit, this.onCancelAction, composer, changedFlag);
        return Unit.INSTANCE;
    }
}
