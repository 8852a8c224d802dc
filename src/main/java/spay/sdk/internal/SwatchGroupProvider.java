/*
 * Builds a new SwatchGroup on each get() from the current values of five held sources: a
 * MetricFacadeProvider and four l9.a_2 providers for data store, state, event dispatcher and
 * payment token provider. The constructor only stores them. Arguments are passed positionally with
 * casts, so a provider of the wrong type fails at get() with ClassCastException.
 */
package spay.sdk.internal;

public final class SwatchGroupProvider implements G8.c_2 {
    public final MetricFacadeProvider metricFacadeProvider;
    public final l9.a_2<SPayDataStore> dataStoreProvider;
    public final l9.a_2<SPayState> stateProvider;
    public final l9.a_2<EventDispatcher> eventDispatcherProvider;
    public final l9.a_2<PaymentTokenProvider> tokenProvider;

    public SwatchGroupProvider(MetricFacadeProvider metricFacadeProvider, l9.a_2 dataStoreProvider, l9.a_2 stateProvider, l9.a_2 eventDispatcherProvider, l9.a_2 tokenProvider) {
        this.metricFacadeProvider = metricFacadeProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.stateProvider = stateProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object get() {
        return new SwatchGroup((MetricFacade) this.metricFacadeProvider.get(), (SPayDataStore) this.dataStoreProvider.get(), (SPayState) this.stateProvider.get(), (EventDispatcher) this.eventDispatcherProvider.get(), (PaymentTokenProvider) this.tokenProvider.get());
    }
}
