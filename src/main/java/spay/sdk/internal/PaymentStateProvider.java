/*
 * Builds a new BnplPartsOrderViewModel on each get() from seven held sources: a
 * MetricFacadeProvider, five l9.a_2 providers and a PaymentProviderSupplier. Nothing is resolved
 * in the constructor, so the view model receives whatever the providers return at the moment get()
 * runs.
 */
package spay.sdk.internal;

public final class PaymentStateProvider implements G8.c_2 {
    public final MetricFacadeProvider metricFacadeProvider;
    public final l9.a_2<SPayDataStore> dataStoreProvider;
    public final l9.a_2<SPayState> stateProvider;
    public final l9.a_2<EventDispatcher> eventDispatcherProvider;
    public final l9.a_2<PaymentTokenProvider> tokenProvider;
    public final l9.a_2<ToggleState> toggleStateProvider;
    public final PaymentProviderSupplier paymentProviderSupplier;

    public PaymentStateProvider(MetricFacadeProvider metricFacadeProvider, l9.a_2 dataStoreProvider, l9.a_2 stateProvider, l9.a_2 eventDispatcherProvider, l9.a_2 tokenProvider, l9.a_2 toggleStateProvider, PaymentProviderSupplier paymentProviderSupplier) {
        this.metricFacadeProvider = metricFacadeProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.stateProvider = stateProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.tokenProvider = tokenProvider;
        this.toggleStateProvider = toggleStateProvider;
        this.paymentProviderSupplier = paymentProviderSupplier;
    }

    @Override
    public final Object get() {
        // Values are passed positionally and cast. Because the constructor takes raw l9.a_2
        // parameters, swapping two providers of different types compiles but fails at this call
        // with ClassCastException.
        return new BnplPartsOrderViewModel((MetricFacade) this.metricFacadeProvider.get(), (SPayDataStore) this.dataStoreProvider.get(), (SPayState) this.stateProvider.get(), (EventDispatcher) this.eventDispatcherProvider.get(), (PaymentTokenProvider) this.tokenProvider.get(), (ToggleState) this.toggleStateProvider.get(), (PaymentProvider) this.paymentProviderSupplier.get());
    }
}
