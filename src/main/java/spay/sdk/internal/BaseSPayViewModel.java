/*
 * An abstract view model base that passes its metric facade, data store and event dispatcher up to
 * the parent class. It keeps the dispatcher so the flow can be closed from any subclass through
 * dismiss.
 */
package spay.sdk.internal;

import app.notification.Intrinsics;

public abstract class BaseSPayViewModel extends BaseSPayViewModel2 {
    public final EventDispatcher reducer;

    public BaseSPayViewModel(MetricFacade metricFacade, SPayDataStore sPayDataContract, EventDispatcher sPaySdkReducer) {
        super(metricFacade, sPayDataContract, sPaySdkReducer);
        // These null checks run after the super call, so a null argument has already reached the
        // parent constructor before it is rejected here.
        Intrinsics.checkNotNullParameter(metricFacade, "metricFacade");
        Intrinsics.checkNotNullParameter(sPayDataContract, "sPayDataContract");
        Intrinsics.checkNotNullParameter(sPaySdkReducer, "sPaySdkReducer");
        this.reducer = sPaySdkReducer;
    }

    public final void dismiss() {
        // Closing sends the shared EmptyEvent singleton rather than a new event object.
        this.reducer.dispatch(RedirectScreenEvent.EmptyEvent.INSTANCE);
    }
}
