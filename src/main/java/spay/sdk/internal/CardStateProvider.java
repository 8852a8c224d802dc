/*
 * Supplies a new SheetDialogFragment on each get(), built from the values of six held providers.
 * The constructor only stores the providers, so nothing is resolved until get() runs, and each
 * get() asks every provider again.
 */
package spay.sdk.internal;

public final class CardStateProvider implements G8.c_2 {
    public final l9.a_2<SPayDataStore> dataStoreProvider;
    public final MetricFacadeProvider metricFacadeProvider;
    public final l9.a_2<TimerControl> timerControlProvider;
    public final l9.a_2<ToggleState> toggleStateProvider;
    public final l9.a_2<EventDispatcher> eventDispatcherProvider;
    public final l9.a_2<PaymentConfigProvider> paymentConfigProvider;

    public CardStateProvider(l9.a_2 dataStoreProvider, MetricFacadeProvider metricFacadeProvider, l9.a_2 timerControlProvider, l9.a_2 toggleStateProvider, l9.a_2 eventDispatcherProvider, l9.a_2 paymentConfigProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.metricFacadeProvider = metricFacadeProvider;
        this.timerControlProvider = timerControlProvider;
        this.toggleStateProvider = toggleStateProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.paymentConfigProvider = paymentConfigProvider;
    }

    @Override
    public final Object get() {
        // Arguments are positional and cast to the constructor's parameter types, so a provider
        // returning another type fails here with ClassCastException rather than when this class is
        // constructed.
        return new SheetDialogFragment((SPayDataStore) this.dataStoreProvider.get(), (MetricFacade) this.metricFacadeProvider.get(), (TimerControl) this.timerControlProvider.get(), (ToggleState) this.toggleStateProvider.get(), (EventDispatcher) this.eventDispatcherProvider.get(), (PaymentConfigProvider) this.paymentConfigProvider.get());
    }
}
