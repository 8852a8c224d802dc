package spay.sdk.internal;

/**
 * Builds a GetFullEmissionUseCase from eight dependencies: get() asks each stored source for its
 * value, casts it to the type the use case needs, and passes them in one fixed order.
 */
public final class PaymentSessionProvider implements G8.c_2 {
    /**
     * Its get() result is used as a SessionProvider, not as an API configuration.
     */
    public final ApiConfigRef apiConfig;
    public final l9.a_2<CardInfo> cardInfo;
    public final l9.a_2<DependentTask> paymentConfig;
    public final l9.a_2<SPayDataStore> payDataContract;
    public final l9.a_2<PaymentTokenProvider> paymentTokenProvider;
    /**
     * Yields the CardListMapper argument despite the field name.
     */
    public final l9.a_2<CardListMapper> sPayApiProvider;
    public final l9.a_2<EventDispatcher> sdkReducer;
    /**
     * Yields the SPayState argument.
     */
    public final l9.a_2<SPayState> sessionProvider;

    public PaymentSessionProvider(l9.a_2 paymentConfig, l9.a_2 cardInfo, l9.a_2 sdkReducer, l9.a_2 payDataContract, ApiConfigRef apiConfig, l9.a_2 paymentTokenProvider, l9.a_2 sPayApiProvider, l9.a_2 sessionProvider) {
        this.paymentConfig = paymentConfig;
        this.cardInfo = cardInfo;
        this.sdkReducer = sdkReducer;
        this.payDataContract = payDataContract;
        this.apiConfig = apiConfig;
        this.paymentTokenProvider = paymentTokenProvider;
        this.sPayApiProvider = sPayApiProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // Each source is read on every get(), so whether use cases share dependencies across calls
        // depends on what those sources return.
        Object objValue = this.paymentConfig.get();
        DependentTask dependentTask = (DependentTask) objValue;
        Object objValue2 = this.cardInfo.get();
        CardInfo cardInfo = (CardInfo) objValue2;
        Object objValue3 = this.sdkReducer.get();
        EventDispatcher eventDispatcherContract = (EventDispatcher) objValue3;
        Object objValue4 = this.payDataContract.get();
        SPayDataStore sPayDataStore = (SPayDataStore) objValue4;
        Object objValue5 = this.apiConfig.get();
        // A value of another type throws ClassCastException here, before the use case is built.
        SessionProvider sessionProviderImpl = (SessionProvider) objValue5;
        Object objValue6 = this.paymentTokenProvider.get();
        PaymentTokenProvider paymentTokenProviderImpl = (PaymentTokenProvider) objValue6;
        Object objValue7 = this.sPayApiProvider.get();
        CardListMapper networkConfigProviderContract = (CardListMapper) objValue7;
        Object objValue8 = this.sessionProvider.get();
        SPayState sPaySessionContract = (SPayState) objValue8;
        // Arguments follow the use case's parameter order: config, card info, reducer, data store,
        // session provider, token provider, mapper, state.
        return new GetFullEmissionUseCase(dependentTask, cardInfo, eventDispatcherContract, sPayDataStore, sessionProviderImpl, paymentTokenProviderImpl, networkConfigProviderContract, sPaySessionContract);
    }
}
