/*
 * Factory that builds a new LoggerViewModel on every get call, taking one value from each of its
 * five providers and passing them to the constructor. Results from the two concretely typed
 * providers are cast to AnalyticsTracker and LogFileRepository; the other three providers are
 * generically typed.
 */
package spay.sdk.internal;

public final class DependencyProvider implements G8.c_2 {
    public final InventoryRepositoryImpl analyticsTrackerProvider;
    public final l9.a_2<SPayDataStore> sPayDataStoreProvider;
    public final l9.a_2<EventDispatcher> eventDispatcherProvider;
    public final l9.a_2<CardsState> cardsStateProvider;
    public final LogFileRepositoryFactory logFileRepositoryProvider;

    public DependencyProvider(InventoryRepositoryImpl analyticsTrackerProvider, l9.a_2 sPayDataStoreProvider, l9.a_2 eventDispatcherProvider, l9.a_2 cardsStateProvider, LogFileRepositoryFactory logFileRepositoryProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.sPayDataStoreProvider = sPayDataStoreProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.cardsStateProvider = cardsStateProvider;
        this.logFileRepositoryProvider = logFileRepositoryProvider;
    }

    /**
     * Providers are queried in field order on each call, so whether a dependency is shared or
     * fresh depends on its provider. A provider returning the wrong type makes the matching cast
     * throw ClassCastException.
     */
    public final Object get() {
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.analyticsTrackerProvider.get();
        SPayDataStore sPayDataStore = this.sPayDataStoreProvider.get();
        EventDispatcher eventDispatcher = this.eventDispatcherProvider.get();
        CardsState cardsState = this.cardsStateProvider.get();
        LogFileRepository logFileRepository = (LogFileRepository) this.logFileRepositoryProvider.get();
        return new LoggerViewModel(analyticsTracker, sPayDataStore, eventDispatcher, cardsState, logFileRepository);
    }
}
