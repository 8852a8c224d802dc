package app.bonus2;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.paging.LoadMode;
import app.paging.PageState;
import app.common.RequestResult;
import app.common.StringUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class PageLoader implements Function1 {
    public final ContactListViewModel $holder;
    public final RequestResult.SuccessResult $it;
    public final LoadMode $mode;
    public final String $query;

    public PageLoader(ContactListViewModel holder, String query, LoadMode mode, RequestResult.SuccessResult it) {
        this.$holder = holder;
        this.$query = query;
        this.$mode = mode;
        this.$it = it;
    }

    @Override
    public final Object invoke(Object state) {
        PageState pageState = (PageState) state;
        ContactListUiState.Item contactItem;
        MutableStateFlow mutableStateFlow = this.$holder.uiState;
        String query = this.$query;
        LoadMode loadMode = this.$mode;
        RequestResult.SuccessResult successResult = this.$it;
        // Rebuilds the new state from the latest value on every pass, and exits only when compareAndSet
        // returns true for the value read in that same pass.
        while (true) {
            Object value = mutableStateFlow.getValue();
            ContactListUiState contactListUiState = (ContactListUiState) value;
            // Reset on every pass so a phone contact from an earlier query never carries over.
            contactItem = null;
            // An 11-digit query without results (outside of loading more) is offered as a phone contact.
            if (query != null) {
                LoadMode moreMode = LoadMode.MORE;
                if (loadMode != moreMode && ((List) successResult.data).isEmpty() && StringUtilsKt.digitsOnly(query).length() == 11) {
                    // This drops the first of the query's digits. For
                    // "79161234567", formatPhone receives "9161234567".
                    String withoutPrefix = StringUtilsKt.digitsOnly(query).substring(1);
                    contactItem = new ContactListUiState.Item(null, StringUtilsKt.formatPhone(withoutPrefix), null, null);
                }
            }
            // Only the page state and contactItem come from this call; the other fields are copied
            // from the value read above.
            if (mutableStateFlow.compareAndSet(value, contactListUiState.copy(pageState, contactListUiState.isName(), contactListUiState.getQuery(), contactListUiState.getEvent(), contactItem, contactListUiState.getDialog()))) {
                return Unit.INSTANCE;
            }
        }
    }
}
