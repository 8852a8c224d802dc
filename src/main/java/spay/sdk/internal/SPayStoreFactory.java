/*
 * Assembles an SPayStore from twenty-five injected dependencies. The constructor only stores the
 * sources and providers; nothing is resolved until get. get asks each of them for its value in
 * field order and passes the results to the SPayStore constructor in that same order. Nineteen
 * inputs are typed DependencySource values. Six are specific provider classes whose results get
 * casts to the concrete types it passes on.
 */
package spay.sdk.internal;

import app.inject.DependencyFactory;
import app.provision.DependencySource;

import spay.sdk.SPayStore;

public final class SPayStoreFactory implements DependencyFactory {
    /**
     * These DependencySource fields are read with get, and their values are used as returned,
     * without casts.
     */
    public final DependencySource<SPayState> sPayState;
    public final DependencySource<SPayDataStore> dataStore;
    public final DependencySource<RequestBuilder> requestBuilder;
    public final DependencySource<GetSessionIdWithPurchaseUseCase> sessionIdUseCase;
    public final DependencySource<PaymentViewModel> paymentViewModel;
    public final DependencySource<PaymentController> paymentController;
    public final DependencySource<ConfirmPaymentUseCase> confirmPaymentUseCase;
    public final DependencySource<GetPayOnlineUseCase> getPayOnlineUseCase;
    public final DependencySource<CheckDeviceContext> checkDeviceContext;
    public final DependencySource<PurchaseInteractor> purchaseInteractor;
    public final DependencySource<GetIpAddressTask> ipTask;
    public final DependencySource<OrderScreenInteractor> orderScreenInteractor;
    public final DependencySource<PaymentTokenProvider> paymentTokenProvider;
    public final DependencySource<TimerControl> timerControl;
    public final DependencySource<EventDispatcher> eventDispatcher;
    /**
     * From here on, some fields are provider classes rather than typed sources. get casts what
     * they return, so a provider that yields another type fails with a ClassCastException when the
     * store is built, not when this factory is constructed.
     */
    public final PaymentFlowCoroutineProvider paymentFlowCoroutine;
    public final ProviderFactory cardSelectionEffect;
    public final DependencySource<ToggleState> toggleState;
    /**
     * This field and effectHandlerProvider share the EffectProvider type, so the compiler does not
     * catch a swap between them; only the casts in get check what each returns.
     */
    public final EffectProvider repositoryRefreshEffectProvider;
    public final DependencySource<PaymentConfigProvider> paymentConfigProvider;
    public final ProviderRef stringFormatter;
    public final MetricProvider metricProvider;
    public final DependencySource<SslConfig> sslConfig;
    public final DependencySource<PaymentFlowHolder> paymentFlowHolder;
    public final EffectProvider effectHandlerProvider;

    /**
     * Stores each argument as given, with no null checks and no resolution, so a null or misplaced
     * provider shows up only when get runs.
     */
    public SPayStoreFactory(
            DependencySource<SPayState> sPayState,
            DependencySource<SPayDataStore> dataStore,
            DependencySource<RequestBuilder> requestBuilder,
            DependencySource<GetSessionIdWithPurchaseUseCase> sessionIdUseCase,
            DependencySource<PaymentViewModel> paymentViewModel,
            DependencySource<PaymentController> paymentController,
            DependencySource<ConfirmPaymentUseCase> confirmPaymentUseCase,
            DependencySource<GetPayOnlineUseCase> getPayOnlineUseCase,
            DependencySource<CheckDeviceContext> checkDeviceContext,
            DependencySource<PurchaseInteractor> purchaseInteractor,
            DependencySource<GetIpAddressTask> ipTask,
            DependencySource<OrderScreenInteractor> orderScreenInteractor,
            DependencySource<PaymentTokenProvider> paymentTokenProvider,
            DependencySource<TimerControl> timerControl,
            DependencySource<EventDispatcher> eventDispatcher,
            PaymentFlowCoroutineProvider paymentFlowCoroutine,
            ProviderFactory cardSelectionEffect,
            DependencySource<ToggleState> toggleState,
            EffectProvider repositoryRefreshEffectProvider,
            DependencySource<PaymentConfigProvider> paymentConfigProvider,
            ProviderRef stringFormatter,
            MetricProvider metricProvider,
            DependencySource<SslConfig> sslConfig,
            DependencySource<PaymentFlowHolder> paymentFlowHolder,
            EffectProvider effectHandlerProvider
    ) {

        this.sPayState = sPayState;
        this.dataStore = dataStore;
        this.requestBuilder = requestBuilder;

        this.sessionIdUseCase = sessionIdUseCase;
        this.paymentViewModel = paymentViewModel;
        this.paymentController = paymentController;
        this.confirmPaymentUseCase = confirmPaymentUseCase;
        this.getPayOnlineUseCase = getPayOnlineUseCase;
        this.checkDeviceContext = checkDeviceContext;
        this.purchaseInteractor = purchaseInteractor;
        this.ipTask = ipTask;
        this.orderScreenInteractor = orderScreenInteractor;
        this.paymentTokenProvider = paymentTokenProvider;
        this.timerControl = timerControl;
        this.eventDispatcher = eventDispatcher;
        this.paymentFlowCoroutine = paymentFlowCoroutine;
        this.cardSelectionEffect = cardSelectionEffect;
        this.toggleState = toggleState;
        this.repositoryRefreshEffectProvider = repositoryRefreshEffectProvider;
        this.paymentConfigProvider = paymentConfigProvider;
        this.stringFormatter = stringFormatter;
        this.metricProvider = metricProvider;
        this.sslConfig = sslConfig;
        this.paymentFlowHolder = paymentFlowHolder;
        this.effectHandlerProvider = effectHandlerProvider;
    }

    /**
     * Each call resolves all inputs from top to bottom and returns a new SPayStore. If any source
     * throws, the remaining sources are not read and no store is built. Whether repeated calls
     * share dependency instances depends on the sources.
     */
    @Override
    public final Object get() {
        SPayState state = this.sPayState.get();
        SPayDataStore store = this.dataStore.get();
        RequestBuilder builder = this.requestBuilder.get();

        GetSessionIdWithPurchaseUseCase getSessionIdWithPurchaseUseCase = this.sessionIdUseCase.get();
        PaymentViewModel viewModel = this.paymentViewModel.get();
        PaymentController controller = this.paymentController.get();
        ConfirmPaymentUseCase confirmUseCase = this.confirmPaymentUseCase.get();
        GetPayOnlineUseCase payOnlineUseCase = this.getPayOnlineUseCase.get();
        CheckDeviceContext deviceContext = this.checkDeviceContext.get();
        PurchaseInteractor interactor = this.purchaseInteractor.get();
        GetIpAddressTask ipAddressTask = this.ipTask.get();
        OrderScreenInteractor paymentInteractor = this.orderScreenInteractor.get();
        PaymentTokenProvider tokenProvider = this.paymentTokenProvider.get();
        TimerControl timerStarter = this.timerControl.get();
        EventDispatcher dispatcher = this.eventDispatcher.get();
        // The provider's result is cast to PaymentFlowCoroutine. The same pattern applies below to
        // the card-selection effect, repository refresh effect, string formatter, metric facade
        // and effect handler.
        PaymentFlowCoroutine coroutine = (PaymentFlowCoroutine) this.paymentFlowCoroutine.get();
        CardSelectionEffect cardSelectionEffectHandler = (CardSelectionEffect) this.cardSelectionEffect.get();
        ToggleState toggle = this.toggleState.get();
        RepositoryRefreshEffect repoEffectHandler = (RepositoryRefreshEffect) this.repositoryRefreshEffectProvider.get();
        PaymentConfigProvider configProvider = this.paymentConfigProvider.get();
        LocalizedStringFormatter formatter = (LocalizedStringFormatter) this.stringFormatter.get();
        MetricFacade metricFacade = (MetricFacade) this.metricProvider.get();
        SslConfig ssl = this.sslConfig.get();
        PaymentFlowHolder flowHolder = this.paymentFlowHolder.get();

        // The effect handler is resolved last, after the flow holder, matching its place as the
        // final SPayStore argument.
        SPayEffectHandler sPayEffectHandler = (SPayEffectHandler) this.effectHandlerProvider.get();

        // Arguments are passed by position in the order resolved above, so a new dependency has to
        // be added at the matching position in the fields, the constructor, get and this call.
        return new SPayStore(
                state,
                store,
                builder,
                getSessionIdWithPurchaseUseCase,
                viewModel,
                controller,
                confirmUseCase,
                payOnlineUseCase,
                deviceContext,
                interactor,
                ipAddressTask,
                paymentInteractor,
                tokenProvider,
                timerStarter,
                dispatcher,
                coroutine,
                cardSelectionEffectHandler,
                toggle,
                repoEffectHandler,
                configProvider,
                formatter,
                metricFacade,
                ssl,
                flowHolder,
                sPayEffectHandler
        );
    }
}
