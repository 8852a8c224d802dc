/*
 * Holds the inventory list callbacks and one InventoryListUiState, and on each invoke with a
 * Composer calls InventoryScreens.InventoryContent with exactly those values. Nothing is
 * recomputed between calls: every invoke passes the fields captured at construction, so showing a
 * different state needs a new instance.
 */
package ui.inventory.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableScreenContent implements Function2 {
    public final Function0 onBack;
    /**
     * A fixed reference set once. invoke reads it but never replaces it.
     */
    public final InventoryListUiState uiState;
    public final Function1 onQueryChanged;
    public final Function1 onItemSelected;
    public final Function0 onScan;
    public final Function0 onFilterClick;
    public final Function0 onRetry;
    public final Function0 onDismissDialog;
    public final Function0 onEnterCode;
    public final Function0 onRefresh;
    public final Function0 onLoadMore;

    /**
     * Argument order here matches the order invoke passes values to InventoryContent, so keep both
     * in step when adding a parameter.
     */
    public ComposableScreenContent(Function0 onBack, InventoryListUiState uiState,
                                   Function1 onQueryChanged,
                                   Function1 onItemSelected,
                                   Function0 onScan,
                                   Function0 onFilterClick,
                                   Function0 onRetry,
                                   Function0 onDismissDialog,
                                   Function0 onEnterCode,
                                   Function0 onRefresh,
                                   Function0 onLoadMore,
                                   int i) {
        this.onBack = onBack;
        this.uiState = uiState;
        this.onQueryChanged = onQueryChanged;
        this.onItemSelected = onItemSelected;
        this.onScan = onScan;
        this.onFilterClick = onFilterClick;
        this.onRetry = onRetry;
        this.onDismissDialog = onDismissDialog;
        this.onEnterCode = onEnterCode;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The cast on the following statement fails if changed is null or not an Integer. Beyond
        // that check, the incoming value is ignored.
        Composer c = (Composer)composer;
        ((Integer)changed).getClass();
        // The flags handed to InventoryContent always come from updateChangedFlags(1), whatever
        // the caller passed.
        int finalUiState = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 onBack = this.onBack;
        InventoryListUiState uiState = this.uiState;
        Function1 onQueryChanged = this.onQueryChanged;
        Function1 onItemSelected = this.onItemSelected;
        Function0 onScan = this.onScan;
        Function0 onFilterClick = this.onFilterClick;
        Function0 onRetry = this.onRetry;
        Function0 onDismissDialog = this.onDismissDialog;
        Function0 onEnterCode = this.onEnterCode;
        Function0 onRefresh = this.onRefresh;
        Function0 onLoadMore = this.onLoadMore;

        // The last two arguments are the computed flags and a literal 0, identical on every call.
        InventoryScreens.InventoryContent(
                onBack, uiState, onQueryChanged, onItemSelected, onScan, onFilterClick,
                onRetry, onDismissDialog, onEnterCode, onRefresh, onLoadMore, c, finalUiState, 0);

        // Function2 must return a value, so Unit is returned; the useful work is the composition
        // done above.
        return Unit.INSTANCE;
    }
}
