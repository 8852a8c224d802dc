/*
 * Builds a new PayViewModel on each get call. It takes a MetricFacade, a data store, a reducer and
 * a state storage from its providers and builds the view model from the first three. The storage's
 * state is passed on together with a value derived from the view model before it is returned.
 */
package spay.sdk.internal;

public final class PayViewModelFactory implements G8.c_2 {
    public final MetricProvider sessionProvider;
    public final l9.a_2<SPayDataStore> payDataContract;
    public final l9.a_2<EventDispatcher> payReducer;
    public final l9.a_2<SPayState> payStorage;

    public PayViewModelFactory(MetricProvider sessionProvider, l9.a_2 payDataContract, l9.a_2 payReducer, l9.a_2 payStorage) {
        this.sessionProvider = sessionProvider;
        this.payDataContract = payDataContract;
        this.payReducer = payReducer;
        this.payStorage = payStorage;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if sessionProvider yields anything other than a
        // MetricFacade.
        MetricFacade metricFacade = (MetricFacade) this.sessionProvider.get();
        SPayDataStore dataStore = this.payDataContract.get();
        EventDispatcher reducer = this.payReducer.get();
        SPayState storage = this.payStorage.get();
        A9.o_2.g(dataStore, "sPayDataContract");
        A9.o_2.g(reducer, "sPaySdkReducer");
        A9.o_2.g(storage, "sPayStorage");
        PayViewModel viewModel = new PayViewModel(metricFacade, dataStore, reducer);
        // getState() goes through C1.M_2.R with a PayStateTransform, and the result goes to
        // C1.M_2.Y along with androidx.lifecycle.S_2.a applied to the new view model.
        C1.M_2.Y(C1.M_2.R(storage.getState(), new PayStateTransform(2, null)), androidx.lifecycle.S_2.a(viewModel), new Xa.b0_2(0), null);
        return viewModel;
    }
}
