/*
 * A zero-argument callback that turns a payment tool choice into a state action. When invoked, it
 * checks whether biometrics are enabled and reduces the view model's state with OnPayOnlineAction
 * if they are, or OnPerformPayOrderAction if not, passing the tool and the selected flag to
 * either. The biometric flag is read when the callback runs, not when it is created.
 */
package spay.sdk.internal;

import functions.Function0;

import app.notification.Lambda1Base;

import lang.Unit;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class ToolSelectAction extends Lambda1Base implements Function0 {
    public final ListOfCardsResponseBody.PaymentToolInfo.Tool tool;
    public final boolean selected;
    public final SPayViewModel viewModel;

    public ToolSelectAction(SPayViewModel vm, ListOfCardsResponseBody.PaymentToolInfo.Tool tool, boolean selected) {
        super(0);
        this.viewModel = vm;
        this.tool = tool;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        SPayViewModel vm = this.viewModel;
        SPayState sPayState = vm.sPayStorage;
        boolean isBiometryEnable = vm.sPayDataContract.isBiometricEnabled();
        ListOfCardsResponseBody.PaymentToolInfo.Tool tool = this.tool;
        boolean z = this.selected;
        sPayState.reduce(isBiometryEnable ? new PaymentState.OnPayOnlineAction(tool, z) : new PaymentState.OnPerformPayOrderAction(tool, z));
        return Unit.INSTANCE;
    }
}
