package payment;

import m9.E_2;
import m9.k;
import z9.a_2;
import z9.l_2;
import z9.p_2;

public final class EventDispatcher implements l_2 {
    public final a_2 $onBottomSortEmployeesClick;
    public final a_2 $onBottomSortEmployeesLongClick;
    public final l_2 $onCompanyScrollToIndex;
    public final a_2 $onEditLongClick;
    public final p_2 $onFilterClick;

    public EventDispatcher(p_2 onFilterClick, a_2 onBottomSortEmployeesClick, a_2 onBottomSortEmployeesLongClick, l_2 onCompanyScrollToIndex, a_2 onEditLongClick) {
        this.$onFilterClick = onFilterClick;
        this.$onBottomSortEmployeesClick = onBottomSortEmployeesClick;
        this.$onBottomSortEmployeesLongClick = onBottomSortEmployeesLongClick;
        this.$onCompanyScrollToIndex = onCompanyScrollToIndex;
        this.$onEditLongClick = onEditLongClick;
    }

    @Override
    public final Object invoke(Object value) {
        // Each event runs exactly one callback. A value that isn't a PaymentEvent throws
        // ClassCastException.
        PaymentUiState.PaymentEvent paymentEvent = (PaymentUiState.PaymentEvent) value;
        if (paymentEvent instanceof PaymentUiState.PaymentEvent.NavigateToBonusAdding) {
            PaymentUiState.PaymentEvent.NavigateToBonusAdding navigateToBonusAdding = (PaymentUiState.PaymentEvent.NavigateToBonusAdding) paymentEvent;
            // sum is an Integer and may be null; it is forwarded as it is.
            Integer sum = navigateToBonusAdding.sum;
            String id = navigateToBonusAdding.id;
            // Passed as (id, sum), in that order.
            this.$onFilterClick.invoke(id, sum);
        } else if (paymentEvent.equals(PaymentUiState.PaymentEvent.Success.INSTANCE)) {
            // Success and SuccessAfter are singletons compared by equals, so only those exact
            // instances match.
            this.$onBottomSortEmployeesClick.invoke();
        } else if (paymentEvent.equals(PaymentUiState.PaymentEvent.SuccessAfter.INSTANCE)) {
            this.$onBottomSortEmployeesLongClick.invoke();
        } else if (paymentEvent instanceof PaymentUiState.PaymentEvent.ErrorDialog) {
            String message = ((PaymentUiState.PaymentEvent.ErrorDialog) paymentEvent).message;
            // The error message goes to onCompanyScrollToIndex.
            this.$onCompanyScrollToIndex.invoke(message);
        } else {
            // NavigateBack runs onEditLongClick. Any event not listed above throws k before a
            // callback runs.
            if (!paymentEvent.equals(PaymentUiState.PaymentEvent.NavigateBack.INSTANCE)) {
                throw new k();
            }
            this.$onEditLongClick.invoke();
        }
        return E_2.a;
    }
}
