/*
 * Factory that creates a new SessionHandler on each get, using a metrics facade, data store, event
 * dispatcher and state pulled fresh from their providers.
 */
package spay.sdk.internal;

import app.factory.Factory;
import app.inject.Provider;

public final class SessionHandlerFactory implements Factory {
    public final Provider<SPayDataStore> dataContractProvider;
    public final Provider<EventDispatcher> dispatcherProvider;
    public final MetricProvider metricProvider;
    public final Provider<SPayState> stateProvider;

    public SessionHandlerFactory(MetricProvider metricProvider, Provider dataContractProvider, Provider dispatcherProvider, Provider stateProvider) {
        this.metricProvider = metricProvider;
        this.dataContractProvider = dataContractProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        MetricFacade metrics = (MetricFacade) this.metricProvider.get();
        SPayDataStore dataStore = this.dataContractProvider.get();
        EventDispatcher dispatcher = this.dispatcherProvider.get();
        SPayState state = this.stateProvider.get();
        // Values are resolved with metrics first, but SessionHandler takes them in the order
        // dataStore, dispatcher, state, metrics. The metric cast throws ClassCastException if
        // anything other than a MetricFacade is bound.
        return new SessionHandler(dataStore, dispatcher, state, metrics);
    }
}
