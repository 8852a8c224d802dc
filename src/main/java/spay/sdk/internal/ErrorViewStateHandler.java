/*
 * Extends the base payment view model to send an error-view status metric when the error view is
 * shown. That event is handled here, and every other event is passed to the base handler.
 */
package spay.sdk.internal;

import lang.Unit;

public final class ErrorViewStateHandler extends BasePaymentViewModel {
    @Override
    public final Unit onEvent(PaymentEvent event) {
        if (event instanceof PaymentEvent.ErrorViewShown) {
            reportStatus(StatusEvent.LC_STATUS_ERROR_VIEW_APPEARED);
            return Unit.INSTANCE;
        }
        return super.onEvent(event);
    }

    public ErrorViewStateHandler(MetricFacade metricFacade,
                                 SPayDataStore sPayDataContract,
                                 EventDispatcher sPaySdkReducer) {
        super(metricFacade, sPayDataContract, sPaySdkReducer);
    }
}
