/*
 * Zero-argument callback whose behaviour is picked by kind: it posts a scan event into an
 * inventory sheet's state, launches a coroutine over a lazy list, reports whether a pager and a
 * list are in a given scroll position, or forwards a string to a one-argument function. owner and
 * argument hold different types for each kind and are cast inside invoke, so a mismatched pairing
 * fails with ClassCastException only when the callback runs.
 */
package inventory.sheet;

import app.domain.CoverModel;

import app.flow.MutableStateFlow;

import app.lazylist.LazyListState;

import app.core.Unit;

import app.pager.EmployeeListPagerState;

import app.scope.EmployeeListConfig;

import app.offers.OffersSuspendLambda;

import kotlinx.coroutines.BuildersKt;

import app.functiontypes.Function0;
import app.functiontypes.Function1;

public final class CallbackAction implements Function0 {
    /**
     * Selects the branch of invoke; any value other than 0, 1 or 2 takes the default forwarding
     * branch.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public CallbackAction(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableStateFlow mutableStateFlow = ((InventorySheetViewModel) this.owner).state;
                InventorySheetState inventorySheetState = (InventorySheetState) mutableStateFlow.getValue();
                String str = ((CoverModel.CoverItem) this.argument).qrCode;
                // A missing QR code becomes an empty string, so the ScanEvent never carries null.
                if (str == null) {
                    str = "";
                }
                InventorySheetViewModel inventorySheetViewModel = (InventorySheetViewModel) this.owner;
                // The copy is built from the value just read, with a new ScanEvent holding the
                // view model's inventory id and the code.
                mutableStateFlow.updateState(null, InventorySheetState.copy(inventorySheetState, null, false, false, null, null, 0, 0, null, false, null, new InventorySheetState.Event.ScanEvent(inventorySheetViewModel.inventoryId, str), null, false, 14335));
                return Unit.INSTANCE;
            case 1:
                LazyListState lazyListState = (LazyListState) this.argument;
                BuildersKt.launch((EmployeeListConfig) this.owner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OffersSuspendLambda(lazyListState, null));
                return Unit.INSTANCE;
            case 2:
                // True only when all three hold: an offset of exactly 0.0 while the list is
                // scrolling and has more to scroll gives true, but a page offset such as 0.3 gives
                // false whatever the list is doing.
                return Boolean.valueOf(((EmployeeListPagerState) this.owner).currentPageOffset() == 0.0f && ((LazyListState) this.argument).isScrollInProgress() && ((LazyListState) this.argument).canScrollForward());
            default:
                ((Function1) this.owner).invoke((String) this.argument);
                return Unit.INSTANCE;
        }
    }
}
