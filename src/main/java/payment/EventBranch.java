/*
 * Event handler that routes one of two event types to a back or main navigation callback, chosen
 * by the variant fixed at construction. Variant 0 treats the value as a SuccessPaymentEvent and
 * matches singleton instances by equals. Any other variant treats it as an
 * EditAddressDialogUIState.UiEvent and picks the callback from a GoBack's success flag.
 */
package payment;

import app.address.EditAddressDialogUIState;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventBranch implements Function1 {
    /**
     * 0 selects the payment-success branch. Every other value, such as 1 or -1, selects the
     * address-dialog branch.
     */
    public final int variant;
    public final Function0 $onNavigateBack;
    public final Function0 $onNavigateToMain;

    public EventBranch(Function0 onNavigateBack, Function0 onNavigateToMain, int variant) {
        this.variant = variant;
        this.$onNavigateBack = onNavigateBack;
        this.$onNavigateToMain = onNavigateToMain;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0: {
                // A value of the other event type throws ClassCastException here.
                SuccessPaymentUIState.SuccessPaymentEvent event = (SuccessPaymentUIState.SuccessPaymentEvent) value;
                if (event.equals(SuccessPaymentUIState.SuccessPaymentEvent.NavigateBackEvent.INSTANCE)) {
                    this.$onNavigateBack.invoke();
                } else if (event.equals(SuccessPaymentUIState.SuccessPaymentEvent.NavigateToMainEvent.INSTANCE)) {
                    this.$onNavigateToMain.invoke();
                } else {
                    // Any event other than these two throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            default: {
                // As in the first branch, a value of the wrong type throws ClassCastException
                // before any callback runs.
                EditAddressDialogUIState.UiEvent event = (EditAddressDialogUIState.UiEvent) value;
                if (event instanceof EditAddressDialogUIState.UiEvent.GoBack) {
                    // A successful GoBack calls onNavigateBack, and an unsuccessful one calls
                    // onNavigateToMain, which acts as the failure path in this branch.
                    if (((EditAddressDialogUIState.UiEvent.GoBack) event).isSuccess()) {
                        this.$onNavigateBack.invoke();
                    } else {
                        this.$onNavigateToMain.invoke();
                    }
                } else {
                    // Any UiEvent other than GoBack throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
