/*
 * Reports the error-view-appeared status when an ErrorViewAppeared event arrives and returns
 * m9.E_2.a; every other event is passed to the base view model's onEvent.
 */
package spay.sdk.internal;

public final class FailurePaymentViewModel extends BasePaymentViewModel {

    public FailurePaymentViewModel(MetricFacade metricFacade, SPayDataStore sPayDataStore, EventDispatcher statusHandler) {
        super(metricFacade, sPayDataStore, statusHandler);
    }

    @Override
    public final m9.E_2 onEvent(PaymentEvent event) {
        if (event instanceof PaymentEvent.ErrorViewAppeared) {
            reportStatus(StatusEvent.LC_STATUS_ERROR_VIEW_APPEARED);
            return m9.E_2.a;
        } else {
            return super.onEvent(event);
        }
    }
}
