package spay.sdk.internal;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Base view model for payment screens: it exposes the data store's order flow as token, keeps a
 * state flow seeded with an empty one-shot event, and turns screen events into either a metric
 * report or a dismissal.
 */
public abstract class BasePaymentViewModel extends BaseSPayViewModel {

    public final Xa.c0_2<String> token;
    public final MutableStateFlow stateFlow;

    public BasePaymentViewModel(
            MetricFacade metricFacade,
            SPayDataStore sPayDataContract,
            EventDispatcher sPaySdkReducer
    ) {
        super(metricFacade, sPayDataContract, sPaySdkReducer);
        this.stateFlow = StateFlowKt.MutableStateFlow(new OneShotEvent(null));
        this.token = sPayDataContract.getOrderFlow();
    }

    /**
     * Dismissed only reports that the view disappeared and Back only dismisses; any other event is
     * ignored, and Unit is always returned.
     */
    public Unit onEvent(PaymentEvent event) {
        if (event.equals(PaymentEvent.Dismissed.INSTANCE)) {
                this.reportStatus(StatusEvent.LC_STATUS_VIEW_DISAPPEARED);
        } else if (event.equals(PaymentEvent.Back.INSTANCE)) {
            dismiss();
        }
        return Unit.INSTANCE;
    }

    public final void reportStatus(StatusEvent status) {
        // The status is sent with fixed arguments, so calls differ only in the status passed in.
        MetricEvent metricEvent = new MetricEvent(
                status,
                10,
                12,
                null,
                null,
                null,
                null,
                120
        );
        MetricTracker.track(metricEvent);
    }
}
