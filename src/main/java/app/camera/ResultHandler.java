/*
 * Handles a single result value in one of two modes chosen by classId. Id 0 takes a Boolean and,
 * when it is true, hands the picker state's file path to callback, or runs fallback if there is no
 * path. Any other id takes a PageState and writes it into the inventory view model's state flow,
 * together with a dialog chosen from the load mode and an error result.
 */
package app.camera;

import app.common.RequestResult;
import app.domain.MultiResultAction;
import app.inventory2.InventoryUiState;
import app.inventory2.InventoryViewModel;
import app.paging.LoadMode;
import app.paging.PageState;
import app.paging.PagingController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResultHandler implements Function1 {
    public final int classId;
    public final /* synthetic */ Object state;
    public final /* synthetic */ Object callback;
    public final /* synthetic */ Object fallback;

    /**
     * The three Object fields are cast in invoke, so their types must match the id. For id 0 they
     * are the image-picker state, a Function1 and a Function0. Otherwise they are an
     * InventoryViewModel, a LoadMode and a RequestResult.ErrorResult.
     */
    public /* synthetic */ ResultHandler(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.state = obj;
        this.callback = obj2;
        this.fallback = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                if (!((Boolean) obj).booleanValue()) {
                    return Unit.INSTANCE;
                }
                String str = ((ImagePickerUiState) this.state).filePath;
                // When there is no path to pass on, fallback runs instead of callback.
                if (str != null) {
                    ((Function1) this.callback).invoke(str);
                } else {
                    ((Function0) this.fallback).invoke();
                }
                return Unit.INSTANCE;
            default:
                PageState pageState = (PageState) obj;
                MutableStateFlow mutableStateFlow = ((InventoryViewModel) this.state).state;
                Object obj2 = this.callback;
                Object obj3 = this.fallback;
                Object value;
                InventoryUiState inventoryUiState;
                MultiResultAction multiResultAction;
                // atomic update: retry until the state was not changed concurrently
                do {
                    // The current value is read again on each pass, so a retry builds on whatever
                    // another writer stored.
                    value = mutableStateFlow.getValue();
                    inventoryUiState = (InventoryUiState) value;
                    // The action is rebuilt on each pass and wraps the stored error result with
                    // the constant 3. The copy then carries the new page state and the dialog that
                    // PagingController.resultForMode picks for the stored load mode.
                    multiResultAction = new MultiResultAction((RequestResult.ErrorResult) obj3, 3);
                } while (!mutableStateFlow.compareAndSet(value, InventoryUiState.copy(inventoryUiState, pageState, null, null, false, false, false, null, (InventoryUiState.Dialog) PagingController.resultForMode((LoadMode) obj2, multiResultAction), 253)));
                return Unit.INSTANCE;
        }
    }
}
