/*
 * One factory class with two construction modes: the constructor used records a stage, and get()
 * switches on it to build either a NetworkConfigLoader or a PaymentSdkImpl. Its slots hold
 * different concrete sources per stage, so each branch casts them back to the types its
 * constructor stored.
 */
package spay.sdk.internal;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory2 implements G8.c_2 {
    // 0 builds a NetworkConfigLoader, 1 builds a PaymentSdkImpl
    public final int stage;

    /**
     * Holds a DataProviderRef in stage 0 and a MetricProvider in stage 1.
     */
    public final G8.c_2 firstProvider;
    public final l9.a_2 dataProvider;

    /**
     * Holds a ProviderRef in stage 0 and a FlowProvider in stage 1.
     */
    public final G8.c_2 secondProvider;

    public final l9.a_2 thirdProvider;
    /**
     * Holds a SwitchProvider in stage 0, which the stage 0 branch casts back.
     */
    public final l9.a_2 fourthProvider;

    public ProviderFactory2(DependencyModule dependencyModule, DataProviderRef firstProvider, ProviderRef secondProvider, SwitchProvider fourthProvider, l9.a_2 dataProvider, l9.a_2 thirdProvider) {
        this.stage = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.fourthProvider = fourthProvider;
        this.dataProvider = dataProvider;
        this.thirdProvider = thirdProvider;
    }

    public ProviderFactory2(MetricProvider metricProvider, l9.a_2 lazy, FlowProvider flowProvider, l9.a_2 lazy2, l9.a_2 lazy3) {
        this.stage = 1;
        this.firstProvider = metricProvider;
        this.dataProvider = lazy;
        this.secondProvider = flowProvider;
        this.thirdProvider = lazy2;
        this.fourthProvider = lazy3;
    }

    @Override
    public final Object get() {
        // Any stage other than 0 falls to the default branch, whose casts only match what the
        // second constructor stored.
        switch (this.stage) {
            case 0:
                PaymentDataProvider2 paymentConfig = (PaymentDataProvider2) ((DataProviderRef) this.firstProvider).get();
                ProviderModule sessionProvider = (ProviderModule) ((ProviderRef) this.secondProvider).get();
                ProviderModule apiConfig = (ProviderModule) ((SwitchProvider) this.fourthProvider).get();
                Object objValue = this.dataProvider.get();
                SPayDataStore sPayDataContract = (SPayDataStore) objValue;
                // A new ClockInfo and LogInfo are created on every call rather than taken from a
                // source.
                ClockInfo clockInfo = new ClockInfo();
                LogInfo paymentTokenInfo = new LogInfo();
                Object objValue2 = this.thirdProvider.get();
                MetricFacade metricFacade = (MetricFacade) objValue2;
                // These checks throw before construction if the data store or the metric source
                // gave null.
                Intrinsics.checkNotNullParameter(sPayDataContract, "sPayDataContract");
                Intrinsics.checkNotNullParameter(metricFacade, "metricFacade");
                // The two provider modules come from different slots: sessionProvider from
                // secondProvider and apiConfig from fourthProvider.
                return new NetworkConfigLoader(paymentConfig, sPayDataContract, sessionProvider, apiConfig, paymentTokenInfo, clockInfo, metricFacade);
            default:
                Object value = ((MetricProvider) this.firstProvider).get();
                MetricFacade metricFacade2 = (MetricFacade) value;
                Object value2 = this.dataProvider.get();
                SPayDataStore sPayDataContract2 = (SPayDataStore) value2;
                Object value3 = ((FlowProvider) this.secondProvider).get();
                BnplResetController resetBnplUsageUseCase = (BnplResetController) value3;
                Object value4 = this.thirdProvider.get();
                EventDispatcher sPaySdkReducer = (EventDispatcher) value4;
                Object value5 = this.fourthProvider.get();
                SPayState sessionProvider2 = (SPayState) value5;
                // Dependencies are read in constructor-argument order and passed on unchanged.
                return new PaymentSdkImpl(metricFacade2, sPayDataContract2, resetBnplUsageUseCase, sPaySdkReducer, sessionProvider2);
        }
    }
}
