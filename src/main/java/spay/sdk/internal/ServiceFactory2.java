/*
 * Creates a PaymentViewModel on each get, taking its seven dependencies from the providers given
 * at construction.
 */
package spay.sdk.internal;

public final class ServiceFactory2 implements G8.c_2 {
    public final MetricProvider metricProvider;
    public final l9.a_2<SPayDataStore> sPayDataProvider;
    public final l9.a_2<EventDispatcher> eventDispatcherProvider;
    public final l9.a_2<ConfigStore> configProvider;
    public final l9.a_2<FeaturesHandler> featuresHandlerProvider;
    public final l9.a_2<SPayState> stateProvider;
    public final l9.a_2<PaymentDataSource> dataProvider;

    public ServiceFactory2(MetricProvider arg8, l9.a_2 arg9, l9.a_2 arg10, l9.a_2 arg11, l9.a_2 arg12, l9.a_2 arg13, l9.a_2 arg14) {
        this.metricProvider = arg8;
        this.sPayDataProvider = arg9;
        this.eventDispatcherProvider = arg10;
        this.configProvider = arg11;
        this.featuresHandlerProvider = arg12;
        this.stateProvider = arg13;
        this.dataProvider = arg14;
    }

    @Override
    public final Object get() {
        // The metric provider's result is cast to MetricFacade, while the other six come from
        // typed providers. Every get call resolves all seven again, so what comes back depends on
        // how each provider supplies its instances.
        MetricFacade metricFacade = (MetricFacade) this.metricProvider.get();
        SPayDataStore sPayDataStore = this.sPayDataProvider.get();
        EventDispatcher eventDispatcher = this.eventDispatcherProvider.get();
        ConfigStore configStore = this.configProvider.get();
        FeaturesHandler featuresHandler = this.featuresHandlerProvider.get();
        SPayState state = this.stateProvider.get();
        PaymentDataSource dataSource = this.dataProvider.get();
        return new PaymentViewModel(metricFacade, sPayDataStore, eventDispatcher, configStore, featuresHandler, state, dataSource);
    }
}
