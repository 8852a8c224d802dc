/*
 * Factory that assembles a new SPayRepositoryImpl on each get. It uses five injected dependencies
 * plus a fresh ClockInfo and LogInfo. It first resolves every provider, then null-checks the three
 * typed results, then passes all seven values to the constructor in a fixed order.
 */
package spay.sdk.internal;

import app.concurrency.SdkConfig;
import app.factory.Factory;
import app.inject.Provider;
import app.notification.Intrinsics;

public final class SPayDataSourceFactory implements Factory {
    public final ProviderRef errorMapperProvider;
    public final Provider<PaymentTokenProvider> featuresProvider;
    public final Provider<SPayDataStore> sPayDataStoreProvider;
    public final MetricProvider sPayMetricsProvider;
    public final Provider<SPayApi> sPayNetworkDataSourceProvider;

    /**
     * The raw Provider parameters are stored in generically typed fields without any check. A
     * provider of the wrong element type therefore fails with ClassCastException only when get
     * reads from it.
     */
    public SPayDataSourceFactory(SdkConfig sdkConfig, Provider sPayNetworkDataSourceProvider, Provider sPayDataStoreProvider, Provider featuresProvider, MetricProvider sPayMetricsProvider, ProviderRef errorMapperProvider) {
        this.sPayNetworkDataSourceProvider = sPayNetworkDataSourceProvider;
        this.sPayDataStoreProvider = sPayDataStoreProvider;
        this.featuresProvider = featuresProvider;
        this.sPayMetricsProvider = sPayMetricsProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        SPayApi sPayApiProvider = this.sPayNetworkDataSourceProvider.get();
        SPayDataStore dataStore = this.sPayDataStoreProvider.get();
        PaymentTokenProvider featuresHandler = this.featuresProvider.get();
        // MetricProvider and ProviderRef return untyped values, so these two casts throw
        // ClassCastException if the wrong object is bound. These two values are not null-checked
        // below.
        MetricFacade metrics = (MetricFacade) this.sPayMetricsProvider.get();
        ProviderModule errorMapper = (ProviderModule) this.errorMapperProvider.get();
        ClockInfo dateFormatter = new ClockInfo();
        LogInfo base64Decoder = new LogInfo();

        // If any of these providers returned null, the check throws before construction and names
        // the failing parameter.
        Intrinsics.checkNotNullParameter(sPayApiProvider, "sPayDataSource");
        Intrinsics.checkNotNullParameter(dataStore, "sPayDataContract");
        Intrinsics.checkNotNullParameter(featuresHandler, "featuresHandler");
        return new SPayRepositoryImpl(sPayApiProvider, dataStore, featuresHandler, metrics, errorMapper, dateFormatter, base64Decoder);
    }
}
