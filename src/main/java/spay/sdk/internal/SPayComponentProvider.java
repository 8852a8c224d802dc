/*
 * A dependency-injection factory that holds fourteen providers and, on each get, builds a new
 * FlowViewModel from the current value of every one of them. Some fields are typed Provider<T> and
 * are passed straight through. The rest are specific provider classes whose results are cast to
 * the types FlowViewModel expects.
 */
package spay.sdk.internal;

import di.Factory;
import inject.Provider;

public final class SPayComponentProvider implements Factory {
    public final FlowProvider contextProvider;
    public final CardStateProvider storageProvider;
    public final PaymentSessionProvider networkProvider;
    public final Provider<PaymentTokenProvider> errorHandlerProvider;
    public final Provider<ToggleState> configProvider;
    public final Provider<LocalizedStringFormatter> uiStateProvider;
    public final Provider<EventDispatcher> sPaySdkReducerProvider;
    public final Provider<SPayDataStore> userDataProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<SPayState> sessionProvider;
    public final AnalyticsProvider analyticsProvider;
    public final SwitchingFactory resultProvider;
    public final SessionTokenFactory sessionTokenProvider;
    public final MetricProvider sPayMetricFacade;

    /**
     * The constructor parameter order differs from the field declaration order but matches the
     * FlowViewModel argument order in get. Any reordering must keep the constructor, the
     * assignments and the call in step. The raw Provider parameters go into typed fields
     * unchecked, so a provider of the wrong type fails only when its value is used.
     */
    public SPayComponentProvider(Provider sessionProvider, Provider userDataProvider, Provider provider, MetricProvider sPayMetricFacade, FlowProvider contextProvider, Provider configProvider, PaymentSessionProvider networkProvider, CardStateProvider storageProvider, SessionTokenFactory sessionTokenProvider, SwitchingFactory resultProvider, Provider uiStateProvider, AnalyticsProvider analyticsProvider, Provider navigatorProvider, Provider errorHandlerProvider) {
        this.sessionProvider = sessionProvider;
        this.userDataProvider = userDataProvider;
        this.sPaySdkReducerProvider = provider;
        this.sPayMetricFacade = sPayMetricFacade;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.sessionTokenProvider = sessionTokenProvider;
        this.resultProvider = resultProvider;
        this.uiStateProvider = uiStateProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so the providers are queried in this order
        // on every call. Each cast throws a ClassCastException if a provider yields some other
        // type, for example if contextProvider returns something other than a BnplResetController.
        return new FlowViewModel(this.sessionProvider.get(), this.userDataProvider.get(), this.sPaySdkReducerProvider.get(), (MetricFacade) this.sPayMetricFacade.get(), (BnplResetController) this.contextProvider.get(), this.configProvider.get(), (GetFullEmissionUseCase) this.networkProvider.get(), (SheetDialogFragment) this.storageProvider.get(), (SessionToken) this.sessionTokenProvider.get(), (ResultHolder) this.resultProvider.get(), this.uiStateProvider.get(), (Analytics) this.analyticsProvider.get(), this.navigatorProvider.get(), this.errorHandlerProvider.get());
    }
}
