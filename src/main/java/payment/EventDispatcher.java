/*
 * Maps each PaymentUiState.PaymentEvent to one of five stored callbacks and returns Unit. Events
 * that carry data (NavigateToBonusAdding, ErrorDialog) are matched by type and their fields are
 * forwarded. Singleton events are matched by equals. The checks run in a fixed order and stop at
 * the first match, so at most one callback runs per call.
 */
package payment;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventDispatcher implements Function1 {
    public final Function0 $onBottomSortEmployeesClick;
    public final Function0 $onBottomSortEmployeesLongClick;
    public final Function1 $onCompanyScrollToIndex;
    public final Function0 $onEditLongClick;
    public final Function2 $onFilterClick;

    public EventDispatcher(Function2 onFilterClick, Function0 onBottomSortEmployeesClick, Function0 onBottomSortEmployeesLongClick, Function1 onCompanyScrollToIndex, Function0 onEditLongClick) {
        this.$onFilterClick = onFilterClick;
        this.$onBottomSortEmployeesClick = onBottomSortEmployeesClick;
        this.$onBottomSortEmployeesLongClick = onBottomSortEmployeesLongClick;
        this.$onCompanyScrollToIndex = onCompanyScrollToIndex;
        this.$onEditLongClick = onEditLongClick;
    }

    @Override
    public final Object invoke(Object value) {
        // A value that is not a PaymentEvent throws ClassCastException.
        PaymentUiState.PaymentEvent paymentEvent = (PaymentUiState.PaymentEvent) value;
        if (paymentEvent instanceof PaymentUiState.PaymentEvent.NavigateToBonusAdding) {
            PaymentUiState.PaymentEvent.NavigateToBonusAdding navigateToBonusAdding = (PaymentUiState.PaymentEvent.NavigateToBonusAdding) paymentEvent;
            Integer sum = navigateToBonusAdding.getSum();
            String id = navigateToBonusAdding.getId();
            // onFilterClick receives the id first and the boxed sum second, so its Function2 must
            // accept a String and an Integer in that order.
            this.$onFilterClick.invoke(id, sum);
        } else if (paymentEvent.equals(PaymentUiState.PaymentEvent.Success.INSTANCE)) {
            // Success triggers onBottomSortEmployeesClick, and SuccessAfter triggers
            // onBottomSortEmployeesLongClick. Both are compared with equals against their
            // singleton instances.
            this.$onBottomSortEmployeesClick.invoke();
        } else if (paymentEvent.equals(PaymentUiState.PaymentEvent.SuccessAfter.INSTANCE)) {
            this.$onBottomSortEmployeesLongClick.invoke();
        } else if (paymentEvent instanceof PaymentUiState.PaymentEvent.ErrorDialog) {
            String message = ((PaymentUiState.PaymentEvent.ErrorDialog) paymentEvent).getMessage();
            // The error message string is the only argument passed to onCompanyScrollToIndex.
            this.$onCompanyScrollToIndex.invoke(message);
        } else {
            // NavigateBack runs onEditLongClick. Any event not listed above throws NoWhenBranchMatchedException before a
            // callback runs.
            if (!paymentEvent.equals(PaymentUiState.PaymentEvent.NavigateBack.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            this.$onEditLongClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
