/*
 * One factory class builds one of two objects, depending on which constructor created it. With
 * variant 0, get pulls a payment repository, a nested device repository, an event dispatcher, a
 * data store, a token provider and a config provider to build a RequestBuilder. With variant 1, it
 * pulls a metric facade, a data store, a state, a dispatcher, a token provider and a BNPL handler
 * to build a BnplOrderViewModel. The same fields hold different providers in each variant, so the
 * field names describe only the first.
 */
package spay.sdk.internal;

import A9.Intrinsics;
import G8.Factory;
import l9.Provider;

public final class ProviderFactory3 implements Factory {
    // Selects which object get() builds: 0 for RequestBuilder, otherwise BnplOrderViewModel
    public final int variant;
    public final Provider repositoryProvider;
    public final Factory nestedProvider;
    public final Provider reducerProvider;
    public final Provider dataContractProvider;
    public final Provider featuresProvider;
    public final Provider configProvider;

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                PaymentRepository paymentRepository = (PaymentRepository) this.repositoryProvider.get();
                // In variant 0, nestedProvider must be a ProviderFactory2; any other type fails
                // this cast with ClassCastException.
                DeviceRepository deviceRepository = (DeviceRepository) ((ProviderFactory2) this.nestedProvider).get();
                EventDispatcher eventDispatcher = (EventDispatcher) this.reducerProvider.get();
                SPayDataStore sPayDataStore = (SPayDataStore) this.dataContractProvider.get();
                PaymentTokenProvider paymentTokenProvider = (PaymentTokenProvider) this.featuresProvider.get();
                PaymentConfigProvider paymentConfigProvider = (PaymentConfigProvider) this.configProvider.get();
                // Every provider is called once per get, before these checks, so a null from a
                // checked provider throws only after all providers have been fetched.
                Intrinsics.checkNotNullParameter(paymentRepository, "sPayRepository");
                Intrinsics.checkNotNullParameter(eventDispatcher, "sPaySdkReducer");
                Intrinsics.checkNotNullParameter(sPayDataStore, "sPayDataContract");
                Intrinsics.checkNotNullParameter(paymentTokenProvider, "featuresHandler");
                Intrinsics.checkNotNullParameter(paymentConfigProvider, "sPaySdkConfigRepository");
                return new RequestBuilder(paymentRepository, deviceRepository, eventDispatcher, sPayDataStore, paymentTokenProvider, paymentConfigProvider);
            }
            default: {
                // In variant 1, configProvider must be a MetricProvider and nestedProvider a
                // SwitchingFactory, matching what the second constructor stored. Here
                // repositoryProvider supplies the data store, reducerProvider the state, and
                // dataContractProvider the dispatcher.
                MetricFacade metricFacade = (MetricFacade) ((MetricProvider) this.configProvider).get();
                SPayDataStore sPayDataStore = (SPayDataStore) this.repositoryProvider.get();
                SPayState sPayState = (SPayState) this.reducerProvider.get();
                EventDispatcher eventDispatcher = (EventDispatcher) this.dataContractProvider.get();
                PaymentTokenProvider paymentTokenProvider = (PaymentTokenProvider) this.featuresProvider.get();
                BnplOrderHandler bnplOrderHandler = (BnplOrderHandler) ((SwitchingFactory) this.nestedProvider).get();
                return new BnplOrderViewModel(metricFacade, sPayDataStore, sPayState, eventDispatcher, paymentTokenProvider, bnplOrderHandler);
            }
        }
    }

    /**
     * The variant 0 constructor stores the six providers in argument order into the fields that
     * the case 0 branch reads.
     */
    public ProviderFactory3(Ua.J_2 module, Provider provider, ProviderFactory2 providerFactory2, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.variant = 0;
        this.repositoryProvider = provider;
        this.nestedProvider = providerFactory2;
        this.reducerProvider = provider2;
        this.dataContractProvider = provider3;
        this.featuresProvider = provider4;
        this.configProvider = provider5;
    }

    /**
     * The variant 1 constructor places its providers so that the default branch reads them back
     * under its own meanings.
     */
    public ProviderFactory3(MetricProvider metricProvider, Provider provider, Provider provider2, Provider provider3, Provider provider4, SwitchingFactory switchingFactory) {
        this.variant = 1;
        this.configProvider = metricProvider;
        this.repositoryProvider = provider;
        this.reducerProvider = provider2;
        this.dataContractProvider = provider3;
        this.featuresProvider = provider4;
        this.nestedProvider = switchingFactory;
    }
}
