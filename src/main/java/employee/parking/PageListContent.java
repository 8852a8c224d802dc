/*
 * Holds two one-argument callbacks, with kind choosing between them. Kind 0 fills a PageLazyColumn
 * scope with one slot per item in an EmployeeParkingState's list, and ParkingItemsContent draws
 * each slot with the state and two callbacks. Any other kind takes a new PagingState and writes it
 * into an InventoryListViewModel's state, together with a dialog derived from a LoadMode and an
 * ErrorResult, retrying until h returns true for the update.
 */
package employee.parking;

import Xa.d0_2;

import app.bonus.ErrorDialogFactory;
import app.common.RequestResult;
import app.paging.LoadMode;
import app.paging.PagingController;
import app.paging.PagingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.inventory.list.InventoryListUiState;
import ui.inventory.list.InventoryListViewModel;

public final class PageListContent implements Function1 {
    // selects which lambda body this instance runs
    public final int kind;
    /**
     * Holds an EmployeeParkingState for kind 0 and an InventoryListViewModel otherwise.
     */
    public final Object receiver;
    /**
     * first and second are the two Function1 callbacks for kind 0; for other kinds they are a
     * LoadMode and an ErrorResult.
     */
    public final Object first;
    public final Object second;

    public PageListContent(Object receiver, Object first, Object second, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                m0.B_2 scope = (m0.B_2) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$PageLazyColumn");
                EmployeeParkingState state = (EmployeeParkingState) this.receiver;
                // The count is read once per call, so a list of 12 items gives exactly 12 slots
                // for this composition.
                int size = state.listState.items.size();
                ParkingItemsContent itemContent = new ParkingItemsContent(state, (Function1) first, (Function1) second);
                m0.B_2.a(scope, size, null, null, new L0.b_2(-543210569, true, itemContent), 6);
                return Unit.INSTANCE;
            }
            default: {
                PagingState listState = (PagingState) obj;
                d0_2 uiState = ((InventoryListViewModel) this.receiver).uiState;
                Object current;
                InventoryListUiState state;
                ErrorDialogFactory dialogFactory;
                do {
                    Object value;
                    current = value = uiState.getValue();
                    state = (InventoryListUiState) value;
                    // The factory is rebuilt with kind 3 on every pass, and the value from
                    // resultForMode is cast to InventoryListUiState.Dialog before it goes into the
                    // copy.
                    dialogFactory = new ErrorDialogFactory((RequestResult.ErrorResult) second, 3);
                } while (!uiState.h(current,
                        InventoryListUiState.copy$default(state, listState, 0, null, null,
                                (InventoryListUiState.Dialog) PagingController.resultForMode((LoadMode) first, dialogFactory), false, 190)));
                return Unit.INSTANCE;
            }
        }
    }
}
