/*
 * Wires the SDK's object graph from its modules and the Application. The constructor builds each
 * provider in dependency order, so every factory gets providers made on earlier lines. Networking
 * runs from the host and interceptor factories through the client builder and client to the
 * payments API service. That service then feeds the order repository and the payment data source.
 * Metrics, configuration and device info share the same context, features and data-store
 * providers, and two methods build a DeviceInfo or a MetricFacade on demand.
 */
package spay.sdk.internal;

import android.app.Application;

public final class SdkComponent implements UseCaseMarker {
    public final SdkComponent self = this;
    public final Application application;
    public final G8.d_2 contextModule;
    public final LazyFactory apiContext;
    public final HostProvider hostModule;
    public final l9.a_2<SPayDataStore> sPayDataProvider;
    public final l9.a_2<SharedPreferencesStore> preferencesProvider;
    public final l9.a_2<FeaturesHandler> featuresHandlerProvider;
    public final MetricProvider serviceFactory;
    public final l9.a_2<ConfigRepository> configProvider;
    public final InterceptorFactory repositoryModule;
    public final RequestBodyProvider bodyProvider;
    public final l9.a_2<pb.u_2.a_2> clientBuilderProvider;
    public final l9.a_2<pb.u_2> clientProvider;
    public final ProviderRef networkModule;
    public final ProviderFactory2 paymentsProvider;
    public final l9.a_2<OrderRepository> orderProvider;
    public final l9.a_2<PaymentDataSource> dataProviderSource;
    public final l9.a_2<r4.d_2> deviceInfoProvider;
    public final ProviderFactory sessionModule;
    public final l9.a_2<ToggleState> sdkConfigProvider;

    public SdkComponent(I1.d_2 featuresModule, C1.L_2 appModule, B0.F_2 dataModule, I1.d_2 hostSource, B0.F_2 storageModule, PaymentsModule paymentsModule, AuthModule authModule, D0.y1_2 configModule, NetworkModule apiModule, DeviceInfoModule deviceModule, OrderModule orderModule, vc.p0_2 metricsModule, Application arg17) {
        this.application = arg17;
        B0.F_2.m(arg17, "instance cannot be null");
        // Every context-dependent provider below takes this one, so it must be created before
        // them.
        this.contextModule = new G8.d_2(arg17, 0);
        this.apiContext = new LazyFactory(this.contextModule, 1);
        this.hostModule = new HostProvider(hostSource);
        l9.a_2 sessionRepo = G8.b_2.a(new SessionRepositoryFactory());
        // The session repository provider is built just for this data-store provider and is not
        // kept as a field.
        this.sPayDataProvider = G8.b_2.a(new ProviderRef(dataModule, sessionRepo, 0));
        this.preferencesProvider = G8.b_2.a(new PreferencesStoreFactory(storageModule, this.contextModule, 1));
        this.featuresHandlerProvider = G8.b_2.a(new G8.d_2(featuresModule, 1));
        G8.d_2 c = this.contextModule;
        SwitchProvider switchProvider0 = new SwitchProvider(c, 1);
        // The metric provider combines context, features and the data store, and is passed on to
        // the configuration and payments providers.
        this.serviceFactory = new MetricProvider(metricsModule, c, this.featuresHandlerProvider, this.sPayDataProvider, switchProvider0);
        this.configProvider = G8.b_2.a(new ConfigRepositoryFactory(configModule, this.preferencesProvider, this.serviceFactory));
        l9.a_2 sdkController = G8.b_2.a(new ControllerFactory(configModule, this.configProvider));
        // The interceptor factory takes the host, the data store and the controller built from the
        // configuration repository, so configuration must be wired before networking.
        this.repositoryModule = new InterceptorFactory(apiModule, this.hostModule, this.sPayDataProvider, sdkController);
        this.bodyProvider = new RequestBodyProvider(apiModule);
        l9.a_2 parametersBuilder = G8.b_2.a(new ParametersBuilderFactory());
        this.clientBuilderProvider = G8.b_2.a(new ClientBuilderFactory(apiModule, this.repositoryModule, this.bodyProvider, parametersBuilder));
        // This client provider is shared by the cards API chain, device info and the
        // authentication service below.
        this.clientProvider = G8.b_2.a(new ClientFactory(apiModule, this.clientBuilderProvider));
        RetrofitFactory cardsDataSource = new RetrofitFactory(apiModule, this.clientProvider, 1);
        ApiServiceFactory apiServiceFactory = new ApiServiceFactory(apiModule, cardsDataSource);
        this.networkModule = new ProviderRef(hostSource);
        SwitchProvider switchProvider1 = new SwitchProvider(hostSource, 0);
        // The payments provider joins the API service, the host-based providers, the data store
        // and metrics. The order repository, and then the payment data source, are built on top of
        // it.
        this.paymentsProvider = new ProviderFactory2(paymentsModule, apiServiceFactory, this.networkModule, switchProvider1, this.sPayDataProvider, this.serviceFactory);
        this.orderProvider = G8.b_2.a(new ModuleFactory(orderModule, this.apiContext, this.paymentsProvider));
        l9.a_2 sdkStateProvider = G8.b_2.a(new SdkStateFactory(storageModule, this.contextModule));
        this.dataProviderSource = G8.b_2.a(new DataSourceFactory(orderModule, this.orderProvider, sdkStateProvider, 1));
        this.deviceInfoProvider = G8.b_2.a(new DeviceInfoRepositoryFactory(deviceModule, this.contextModule, this.clientProvider));
        G8.d_2 c1 = this.contextModule;
        AuthServiceFactory authServiceFactory = new AuthServiceFactory(authModule, c1, this.clientProvider);
        LazyFactory appVersion = new LazyFactory(authModule, 0);
        this.sessionModule = new ProviderFactory(authModule, authServiceFactory, appVersion, 1);
        // featuresModule is used a second time here, together with the context and the features
        // handler, to build the toggle-state provider.
        this.sdkConfigProvider = G8.b_2.a(new ModuleFactory(featuresModule, c1, this.featuresHandlerProvider));
    }

    /**
     * Builds a new DeviceInfo on each call, pairing the application with the repository taken from
     * deviceInfoProvider.
     */
    public final DeviceInfo getDeviceInfo() {
        r4.d_2 deviceInfoRepository = this.deviceInfoProvider.get();
        return new DeviceInfo(this.application, deviceInfoRepository);
    }

    /**
     * Builds a new MetricFacade on each call from the application, the current features handler
     * and data store, and a fresh AppInfoProvider.
     */
    public final MetricFacade getMetricFacade() {
        FeaturesHandler featuresHandler = this.featuresHandlerProvider.get();
        SPayDataStore data = this.sPayDataProvider.get();
        return new MetricFacade(this.application, featuresHandler, data, new AppInfoProvider(this.application));
    }
}
