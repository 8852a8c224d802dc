/*
 * Factory that builds a new Binding on each get by resolving one value from each of its seven
 * provider fields. The metric, pair and service results are cast to MetricFacade, PairHolder and
 * PaymentCoordinator. serviceProvider must therefore be a SwitchingFactory set to the branch that
 * yields a PaymentCoordinator.
 */
package spay.sdk.internal;

import app.factory.Factory;
import app.inject.Provider;

public final class SdkComponentFactory implements Factory {
    public final Provider<SPayDataStore> dataStoreProvider;
    public final Provider<EventDispatcher> eventDispatcherProvider;
    public final Provider<CardHolder> holderProvider;
    public final MetricProvider metricProvider;
    public final PairProvider pairProvider;
    public final SwitchingFactory serviceProvider;
    public final Provider<SPayState> stateProvider;

    public SdkComponentFactory(MetricProvider metricProvider, Provider dataStoreProvider, Provider eventDispatcherProvider, Provider stateProvider, PairProvider pairProvider, SwitchingFactory serviceProvider, Provider holderProvider) {
        this.metricProvider = metricProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.stateProvider = stateProvider;
        this.pairProvider = pairProvider;
        this.serviceProvider = serviceProvider;
        this.holderProvider = holderProvider;
    }

    @Override
    public final Object get() {
        // Providers are called left to right in argument order every time get runs. Each Binding
        // gets whatever instances those providers return at that moment.
        return new Binding((MetricFacade) this.metricProvider.get(), this.dataStoreProvider.get(), this.eventDispatcherProvider.get(), this.stateProvider.get(), (PairHolder) this.pairProvider.get(), (PaymentCoordinator) this.serviceProvider.get(), this.holderProvider.get());
    }
}
