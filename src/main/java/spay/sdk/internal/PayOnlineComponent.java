/*
 * Wires one payment flow's object graph in a single constructor pass. The parent SdkComponent and
 * the modules supply the inputs, then shared providers are built, then data and use-case factories
 * on top of them, then the screen factories. Order is set by arguments: each line may pass only
 * fields or locals assigned above it, and several provider references (cards state, event
 * dispatcher, data source) are handed to many factories at once. After the 27 registrations, every
 * typed ViewModelFactory provider field is created from the same resulting G8.f_2 instance. All
 * fields are public and final, so no reference changes once the constructor returns.
 */
package spay.sdk.internal;

import fraudmon.FraudMonModule;
import modules.SdkModule;
import network.SslModule;
import orders.OrderModule;
import spay.sdk.SdkViewModel;
import viewmodels.ViewModelFactories;

/**
 * Dependency graph of the payment screens: builds the view model factories
 * and registers each of them under the view model class it creates.
 */
public final class PayOnlineComponent implements AppDependencies {
    /**
     * Parent component whose providers (settings, config, resources, features, auth, base, core,
     * context, error handler) are read as inputs throughout the constructor.
     */
    public final SdkComponent sdkComponent;
    /**
     * Built first and passed to most factories below, so all of them receive this one provider
     * reference.
     */
    public final l9.a_2<CardsState> cardsStateProvider;
    public final l9.a_2<SslConfig> sslConfigProvider;
    /**
     * Takes sslConfigProvider, so it must follow it. It also feeds the inner
     * DetailsViewModelFactory of dataSourceFactory, sdkViewModelFactory and the local
     * paymentFlowStateFactory.
     */
    public final l9.a_2<PaymentFlowHolder> paymentFlowHolderProvider;
    public final SwitchProvider switchProvider;
    /**
     * Common input of the data, card, bank, confirmation, switch and flow factories, so it must be
     * assigned before any of them.
     */
    public final SPayDataSourceFactory dataSourceFactory;
    /**
     * Passed to most factories below. It is built from an EventDispatcherFactory with trailing 1,
     * which is a different instance from the eventDispatcherFactory field, built with trailing 0.
     */
    public final l9.a_2<EventDispatcher> eventDispatcherProvider;
    /**
     * Data-side instance passed to sdkViewModelFactory. It is not the same object as
     * paymentStateViewModelFactory, which is built from other arguments and is the one registered
     * for PaymentStateViewModel.
     */
    public final PaymentStateViewModelFactory paymentStateFactory;
    public final OrderDataFactory orderDataFactory;
    public final EventDispatcherFactory eventDispatcherFactory;
    public final CardsDataFactory cardsDataFactory;
    public final ProfileDataFactory profileDataFactory;
    public final CardsUseCaseFactory cardsUseCaseFactory;
    public final AuthDataFactory authDataFactory;
    public final TokenDataFactory tokenDataFactory;
    public final SessionDataFactory sessionDataFactory;
    public final BankListFactory bankListFactory;
    public final BankAppFactory bankAppFactory;
    public final OrderInfoFactory orderInfoFactory;
    public final OrderStatusFactory orderStatusFactory;
    public final l9.a_2<PaymentSession> paymentSessionProvider;
    public final DeviceFactory deviceFactory;
    public final SdkViewModelFactory sdkViewModelFactory;
    public final ScreenViewModelFactory statusViewModelFactory;
    public final PaymentStateViewModelFactory paymentStateViewModelFactory;
    public final PaymentProgressViewModelFactory paymentProgressViewModelFactory;
    public final OrderFragmentViewModelFactory orderFragmentViewModelFactory;
    public final ScreenViewModelFactory cardSelectionViewModelFactory;
    public final CardsViewModelFactory cardsViewModelFactory;
    public final EventsViewModelFactory eventsViewModelFactory;
    public final ScreenViewModelFactory noCardViewModelFactory;
    public final WalletStateProviderFactory walletStateProviderFactory;
    public final LoggerViewModelFactory loggerViewModelFactory;
    public final FakeBankViewModelFactory fakeBankViewModelFactory;
    public final FlowViewModelFactory flowViewModelFactory;
    public final SwitchViewModelFactory switchViewModelFactory;
    public final ConfirmationViewModelFactory confirmationViewModelFactory;
    public final InfoViewModelFactory infoViewModelFactory;
    /**
     * Declared as FraudMonDenyViewModelFactory but built with trailing 1 and registered under
     * FraudMonWarningViewModel. fraudMonDenyViewModelFactory uses the same class with trailing 0.
     */
    public final FraudMonDenyViewModelFactory fraudMonWarningViewModelFactory;
    public final FraudMonConfirmViewModelFactory fraudMonConfirmViewModelFactory;
    public final FraudReviewHintViewModelFactory fraudReviewHintViewModelFactory;
    public final FraudMonDenyViewModelFactory fraudMonDenyViewModelFactory;
    /**
     * A CoreFactory registered under FraudMonDenyBlockViewModel. It is a separate object from the
     * parent's coreFactory.
     */
    public final CoreFactory fraudMonDenyBlockViewModelFactory;
    /**
     * Same class as orderStatusFactory but built from fraud-monitoring inputs. Only this instance
     * is registered, under FraudMonOrderViewModel, while orderStatusFactory goes into
     * sdkViewModelFactory.
     */
    public final OrderStatusFactory fraudMonOrderViewModelFactory;
    public final FraudMonSessionViewModelFactory fraudMonSessionViewModelFactory;
    public final SessionViewModelFactory sessionViewModelFactory;
    public final SecondaryDataStateFactory secondaryDataStateFactory;
    /**
     * A BaseFactory registered under SettingsViewModel. It takes the parent's baseFactory as its
     * first argument and is a distinct instance from it.
     */
    public final BaseFactory settingsViewModelFactory;
    public final DetailsViewModelFactory detailsViewModelFactory;
    /**
     * Built from the 27 class and factory pairs given to builder.a. Every ViewModelFactory
     * provider field below is created from this one instance.
     */
    public final G8.f_2 viewModelProviders;
    /**
     * Created the same way as the typed fields below but with type argument Object. SdkViewModel
     * and LoggerViewModel are registered yet have no typed provider field of their own.
     */
    public final l9.a_2<ViewModelFactory<Object>> defaultFactoryProvider;
    public final l9.a_2<ViewModelFactory<FlowViewModel>> flowViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<OrderFragmentViewModel>> orderFragmentViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<WalletStateProvider>> walletStateProviderFactoryProvider;
    public final l9.a_2<ViewModelFactory<EventsViewModel>> eventsViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<NoCardViewModel>> noCardViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<FakeBankViewModel>> fakeBankViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<CardSelectionViewModel>> cardSelectionViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<PaymentStateViewModel>> paymentStateViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<PaymentProgressViewModel>> paymentProgressViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<StatusViewModel>> statusViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<CardsViewModel>> cardsViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<SessionViewModel>> sessionViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<SettingsViewModel>> settingsViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<SecondaryDataState>> secondaryDataStateFactoryProvider;
    public final l9.a_2<ViewModelFactory<SwitchViewModel>> switchViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<InfoViewModel>> infoViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<ConfirmationViewModel>> confirmationViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<DetailsViewModel>> detailsViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<FraudMonWarningViewModel>> fraudMonWarningViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<FraudMonConfirmViewModel>> fraudMonConfirmViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<FraudReviewHintViewModel>> fraudReviewHintViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<FraudMonDenyViewModel>> fraudMonDenyViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<FraudMonDenyBlockViewModel>> fraudMonDenyBlockViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<FraudMonOrderViewModel>> fraudMonOrderViewModelFactoryProvider;
    public final l9.a_2<ViewModelFactory<FraudMonSessionViewModel>> fraudMonSessionViewModelFactoryProvider;

    /**
     * dataModule and platformModule have the same SdkModule type. dataModule feeds the data and
     * use-case factories; platformModule feeds the switch, device, logger and view-model-map
     * factories. Swapping the two arguments would still compile.
     */
    public PayOnlineComponent(
        SdkComponent sdkComponent,
        FraudMonModule fraudMonModule,
        SdkModule dataModule,
        A9.c_2 dependency,
        SdkModule platformModule,
        PaymentSessionModule paymentSessionModule,
        PaymentFlowModule paymentFlowModule,
        SslModule sslModule,
        OrderModule orderModule
    ) {
        this.sdkComponent = sdkComponent;
        // Has no inputs and is needed by most later lines, so it comes first.
        cardsStateProvider = G8.b_2.a(new CardsStateFactory());
        // Reads sdkSettingsProvider from the parent and must precede paymentFlowHolderProvider,
        // which takes it.
        sslConfigProvider = G8.b_2.a(new SslConfigFactory(sslModule, sdkComponent.sdkSettingsProvider));
        paymentFlowHolderProvider = G8.b_2.a(new PaymentFlowHolderFactory(paymentFlowModule, sslConfigProvider, sdkComponent.clientBuilderProvider, sdkComponent.sdkConfigProvider));
        // Built early because the inner DetailsViewModelFactory on the next line and
        // switchViewModelFactory near the end both take this same instance.
        switchProvider = new SwitchProvider(platformModule, 2);
        // The inline DetailsViewModelFactory here is built from dataModule and is not the
        // detailsViewModelFactory field built at the end from parent factories. Only that later
        // one is registered.
        dataSourceFactory = new SPayDataSourceFactory(dataModule, G8.b_2.a(new DetailsViewModelFactory(dataModule, sdkComponent.contextFactory, paymentFlowHolderProvider, switchProvider)), sdkComponent.resourcesProvider, sdkComponent.sdkConfigProvider, sdkComponent.baseFactory, sdkComponent.deviceFactory);
        // Takes cardsStateProvider, so it must follow it, and must precede every factory that
        // takes eventDispatcherProvider.
        eventDispatcherProvider = G8.b_2.a(new EventDispatcherFactory(dataModule, cardsStateProvider, sdkComponent.resourcesProvider, sdkComponent.baseFactory, 1));
        // paymentStateFactory and orderDataFactory get identical argument lists and differ only in
        // class.
        paymentStateFactory = new PaymentStateViewModelFactory(dataModule, dataSourceFactory, sdkComponent.coreFactory, eventDispatcherProvider, sdkComponent.resourcesProvider, sdkComponent.sdkConfigProvider, sdkComponent.sdkSettingsProvider);
        orderDataFactory = new OrderDataFactory(dataModule, dataSourceFactory, sdkComponent.coreFactory, eventDispatcherProvider, sdkComponent.resourcesProvider, sdkComponent.sdkConfigProvider, sdkComponent.sdkSettingsProvider);
        // Local shared by eventDispatcherFactory and cardsUseCaseFactory. The other SupportFactory
        // objects built later come from different inputs and are separate instances.
        SupportFactory supportFactory = new SupportFactory(dataModule, 3);
        // Built with trailing 0 and takes the shared eventDispatcherProvider, so it must follow
        // that field.
        eventDispatcherFactory = new EventDispatcherFactory(dataModule, dataSourceFactory, eventDispatcherProvider, supportFactory, 0);
        cardsDataFactory = new CardsDataFactory(dataModule, dataSourceFactory, eventDispatcherProvider);
        profileDataFactory = new ProfileDataFactory(dataModule, dataSourceFactory, eventDispatcherProvider, sdkComponent.sdkConfigProvider);
        cardsUseCaseFactory = new CardsUseCaseFactory(dataModule, dataSourceFactory, eventDispatcherProvider, sdkComponent.resourcesProvider, cardsStateProvider, sdkComponent.sdkConfigProvider, supportFactory);
        // Uses the parent's authFactory. The AuthFactory built inline for sdkViewModelFactory is a
        // different object built from dataModule.
        authDataFactory = new AuthDataFactory(dataModule, sdkComponent.authFactory, cardsStateProvider, eventDispatcherProvider, sdkComponent.baseFactory);
        tokenDataFactory = new TokenDataFactory(dataModule, sdkComponent.authFactory, sdkComponent.resourcesProvider);
        sessionDataFactory = new SessionDataFactory(dataModule, sdkComponent.resourcesProvider, 0);
        bankListFactory = new BankListFactory(dataModule, dataSourceFactory, sdkComponent.resourcesProvider, eventDispatcherProvider);
        bankAppFactory = new BankAppFactory(dataModule, dataSourceFactory, sdkComponent.resourcesProvider, eventDispatcherProvider);
        orderInfoFactory = new OrderInfoFactory(dataModule, sdkComponent.sdkConfigProvider, sdkComponent.resourcesProvider, cardsStateProvider, sdkComponent.sdkSettingsProvider);
        // Combines bankListFactory, bankAppFactory, a new BankLinkFactory and orderInfoFactory, so
        // all three fields must be assigned first.
        orderStatusFactory = new OrderStatusFactory(bankListFactory, bankAppFactory, new BankLinkFactory(dataSourceFactory, sdkComponent.resourcesProvider), sdkComponent.resourcesProvider, cardsStateProvider, orderInfoFactory);
        // Same reference later given to sdkViewModelFactory and to the SessionStateFactory built
        // inside flowViewModelFactory.
        paymentSessionProvider = G8.b_2.a(new PaymentSessionFactory(paymentSessionModule, eventDispatcherProvider, 0));
        // Built from platformModule, not dataModule. Both sdkViewModelFactory and
        // flowViewModelFactory take this instance.
        deviceFactory = new DeviceFactory(platformModule, sdkComponent.contextFactory, 2);
        // Takes nearly every data factory above, so it must follow them. It also builds four
        // inputs inline: a CardsViewModelFactory, an AuthFactory and two SupportFactory objects,
        // none of which are fields.
        sdkViewModelFactory = new SdkViewModelFactory(cardsStateProvider, sdkComponent.resourcesProvider, paymentStateFactory, orderDataFactory, eventDispatcherFactory, cardsDataFactory, profileDataFactory, cardsUseCaseFactory, authDataFactory, tokenDataFactory, sessionDataFactory, orderStatusFactory, sdkComponent.sdkConfigProvider, paymentSessionProvider, eventDispatcherProvider, new CardsViewModelFactory(dataModule, dataSourceFactory, eventDispatcherProvider, sdkComponent.sdkFeaturesProvider, sdkComponent.errorHandlerProvider), new AuthFactory(dataModule, dataSourceFactory, eventDispatcherProvider, 0), sdkComponent.sdkFeaturesProvider, new SupportFactory(dataSourceFactory, 2), sdkComponent.sdkSettingsProvider, deviceFactory, sdkComponent.baseFactory, sslConfigProvider, paymentFlowHolderProvider, new SupportFactory(dataModule, eventDispatcherProvider));
        // statusViewModelFactory, cardSelectionViewModelFactory and noCardViewModelFactory are
        // three ScreenViewModelFactory instances built with trailing 1, 2 and 0. Each is
        // registered under its own class.
        statusViewModelFactory = new ScreenViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, eventDispatcherProvider, cardsStateProvider, 1);
        // Local shared by paymentStateViewModelFactory and paymentProgressViewModelFactory. The
        // other FlowStateFactory, flowStateFactory, is built from dataSourceFactory with trailing
        // 0.
        FlowStateFactory paymentFlowStateFactory = new FlowStateFactory(paymentFlowHolderProvider, sdkComponent.resourcesProvider, 1);
        // Assigned through a local first; the field on the next line holds the same reference.
        PaymentStateViewModelFactory stateViewModelFactory = new PaymentStateViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, cardsStateProvider, eventDispatcherProvider, sdkComponent.sdkConfigProvider, paymentFlowStateFactory);
        paymentStateViewModelFactory = stateViewModelFactory;
        paymentProgressViewModelFactory = new PaymentProgressViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, cardsStateProvider, eventDispatcherProvider, sdkComponent.sdkConfigProvider, sdkComponent.sdkFeaturesProvider, paymentFlowStateFactory);
        // Raw-typed local given to both orderFragmentViewModelFactory and the BankRedirectFactory
        // inside flowViewModelFactory, so both get one provider reference.
        l9.a_2 orderRepositoryProvider = G8.b_2.a(new OrderRepositoryFactory(orderModule, cardsStateProvider, sdkComponent.sdkConfigProvider, 0));
        orderFragmentViewModelFactory = new OrderFragmentViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, sdkComponent.sdkConfigProvider, cardsStateProvider, eventDispatcherProvider, sdkComponent.sdkFeaturesProvider, orderInfoFactory, sdkComponent.sdkSettingsProvider, orderRepositoryProvider);
        cardSelectionViewModelFactory = new ScreenViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, cardsStateProvider, eventDispatcherProvider, 2);
        // Built from parent factories and registered under CardsViewModel. The
        // CardsViewModelFactory inside sdkViewModelFactory is built from dataModule instead.
        cardsViewModelFactory = new CardsViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, cardsStateProvider, eventDispatcherProvider);
        eventsViewModelFactory = new EventsViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, eventDispatcherProvider, cardsStateProvider);
        // Unlike the other two ScreenViewModelFactory instances, this one takes
        // sdkSettingsProvider and not cardsStateProvider.
        noCardViewModelFactory = new ScreenViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, eventDispatcherProvider, sdkComponent.sdkSettingsProvider, 0);
        walletStateProviderFactory = new WalletStateProviderFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, cardsStateProvider, eventDispatcherProvider, sdkComponent.sdkConfigProvider);
        // Takes a LoggerFactory built from platformModule. A different LoggerFactory, built from
        // dataSourceFactory, goes into BankRedirectFactory.
        loggerViewModelFactory = new LoggerViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, eventDispatcherProvider, cardsStateProvider, new LoggerFactory(platformModule, sdkComponent.contextFactory));
        // Takes its own SupportFactory built from resourcesProvider with trailing 0, not the local
        // supportFactory.
        fakeBankViewModelFactory = new FakeBankViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, new SupportFactory(sdkComponent.resourcesProvider, 0), eventDispatcherProvider);
        // Local shared by flowViewModelFactory and all seven fraud-monitoring factories below, so
        // they receive one FraudMonDataFactory reference.
        FraudMonDataFactory fraudMonDataFactory = new FraudMonDataFactory(fraudMonModule, sdkComponent.resourcesProvider, cardsStateProvider, sdkComponent.sdkConfigProvider, sdkComponent.sdkFeaturesProvider);
        // Shared by flowViewModelFactory and switchViewModelFactory.
        FlowStateFactory flowStateFactory = new FlowStateFactory(dataSourceFactory, eventDispatcherProvider, 0);
        // Must follow fraudMonDataFactory, flowStateFactory, deviceFactory, tokenDataFactory,
        // paymentSessionProvider and orderRepositoryProvider, all of which it takes. It also
        // builds bank-redirect, session-state, config-state and view-model-map factories inline.
        flowViewModelFactory = new FlowViewModelFactory(cardsStateProvider, sdkComponent.resourcesProvider, eventDispatcherProvider, sdkComponent.baseFactory, fraudMonDataFactory, sdkComponent.sdkFeaturesProvider, new BankRedirectFactory(bankListFactory, bankAppFactory, eventDispatcherProvider, sdkComponent.resourcesProvider, new LoggerFactory(dataSourceFactory), sdkComponent.sdkConfigProvider, orderRepositoryProvider, cardsStateProvider), new SessionStateFactory(sdkComponent.resourcesProvider, sdkComponent.baseFactory, paymentSessionProvider, sdkComponent.sdkFeaturesProvider, eventDispatcherProvider, sdkComponent.sdkSettingsProvider), new ConfigStateFactory(sdkComponent.sdkFeaturesProvider, sdkComponent.baseFactory, 1), flowStateFactory, deviceFactory, new ViewModelMapFactory(platformModule, sdkComponent.contextFactory), tokenDataFactory, sdkComponent.sdkConfigProvider);
        // Reuses switchProvider from the start of the constructor and flowStateFactory, plus a new
        // SwitchStateFactory built from dataSourceFactory.
        switchViewModelFactory = new SwitchViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, eventDispatcherProvider, cardsStateProvider, new SwitchStateFactory(dataSourceFactory, eventDispatcherProvider), flowStateFactory, switchProvider);
        // Gets its own ConfirmationDataFactory inline, built from dataSourceFactory, plus the
        // parent's errorHandlerProvider.
        confirmationViewModelFactory = new ConfirmationViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, eventDispatcherProvider, cardsStateProvider, sdkComponent.sdkFeaturesProvider, new ConfirmationDataFactory(dataSourceFactory, cardsStateProvider, eventDispatcherProvider, sdkComponent.resourcesProvider), sdkComponent.errorHandlerProvider);
        infoViewModelFactory = new InfoViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, eventDispatcherProvider, cardsStateProvider);
        fraudMonWarningViewModelFactory = new FraudMonDenyViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, fraudMonDataFactory, eventDispatcherProvider, cardsStateProvider, 1);
        fraudMonConfirmViewModelFactory = new FraudMonConfirmViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, fraudMonDataFactory, eventDispatcherProvider, cardsStateProvider, sdkComponent.sdkConfigProvider, sdkComponent.sdkFeaturesProvider);
        fraudReviewHintViewModelFactory = new FraudReviewHintViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, fraudMonDataFactory, eventDispatcherProvider, cardsStateProvider);
        // Same class as fraudMonWarningViewModelFactory, but built with trailing 0.
        fraudMonDenyViewModelFactory = new FraudMonDenyViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, fraudMonDataFactory, eventDispatcherProvider, cardsStateProvider, 0);
        fraudMonDenyBlockViewModelFactory = new CoreFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, fraudMonDataFactory, eventDispatcherProvider, cardsStateProvider);
        // Takes orderInfoFactory, so it must follow it, like fraudMonSessionViewModelFactory and
        // sessionViewModelFactory.
        fraudMonOrderViewModelFactory = new OrderStatusFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, fraudMonDataFactory, eventDispatcherProvider, cardsStateProvider, orderInfoFactory);
        fraudMonSessionViewModelFactory = new FraudMonSessionViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, fraudMonDataFactory, eventDispatcherProvider, cardsStateProvider, orderInfoFactory, sdkComponent.sdkSettingsProvider, sdkComponent.sdkConfigProvider);
        sessionViewModelFactory = new SessionViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, eventDispatcherProvider, orderInfoFactory, sdkComponent.sdkConfigProvider, cardsStateProvider, sdkComponent.sdkSettingsProvider);
        secondaryDataStateFactory = new SecondaryDataStateFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, eventDispatcherProvider);
        settingsViewModelFactory = new BaseFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, eventDispatcherProvider, sdkComponent.sdkSettingsProvider);
        // Last factory built, so every field that builder.a reads below is assigned by this point.
        detailsViewModelFactory = new DetailsViewModelFactory(sdkComponent.baseFactory, sdkComponent.resourcesProvider, eventDispatcherProvider);
        // Each view model class is bound to the factory that creates it.
        G8.a_2.a_3 builder = new G8.f_2.a_2();
        // Several pairs join a class with a factory of a differently named type, for example
        // SettingsViewModel with a BaseFactory and FraudMonDenyBlockViewModel with a CoreFactory.
        builder.a(SdkViewModel.class, sdkViewModelFactory);
        builder.a(StatusViewModel.class, statusViewModelFactory);
        builder.a(PaymentStateViewModel.class, paymentStateViewModelFactory);
        builder.a(PaymentProgressViewModel.class, paymentProgressViewModelFactory);
        builder.a(OrderFragmentViewModel.class, orderFragmentViewModelFactory);
        builder.a(CardSelectionViewModel.class, cardSelectionViewModelFactory);
        builder.a(CardsViewModel.class, cardsViewModelFactory);
        builder.a(EventsViewModel.class, eventsViewModelFactory);
        builder.a(NoCardViewModel.class, noCardViewModelFactory);
        builder.a(WalletStateProvider.class, walletStateProviderFactory);
        builder.a(LoggerViewModel.class, loggerViewModelFactory);
        builder.a(FakeBankViewModel.class, fakeBankViewModelFactory);
        builder.a(FlowViewModel.class, flowViewModelFactory);
        builder.a(SwitchViewModel.class, switchViewModelFactory);
        builder.a(ConfirmationViewModel.class, confirmationViewModelFactory);
        builder.a(InfoViewModel.class, infoViewModelFactory);
        builder.a(FraudMonWarningViewModel.class, fraudMonWarningViewModelFactory);
        builder.a(FraudMonConfirmViewModel.class, fraudMonConfirmViewModelFactory);
        builder.a(FraudReviewHintViewModel.class, fraudReviewHintViewModelFactory);
        builder.a(FraudMonDenyViewModel.class, fraudMonDenyViewModelFactory);
        builder.a(FraudMonDenyBlockViewModel.class, fraudMonDenyBlockViewModelFactory);
        builder.a(FraudMonOrderViewModel.class, fraudMonOrderViewModelFactory);
        builder.a(FraudMonSessionViewModel.class, fraudMonSessionViewModelFactory);
        builder.a(SessionViewModel.class, sessionViewModelFactory);
        builder.a(SecondaryDataState.class, secondaryDataStateFactory);
        builder.a(SettingsViewModel.class, settingsViewModelFactory);
        builder.a(DetailsViewModel.class, detailsViewModelFactory);
        // Reads the builder's a field only after all 27 registrations above.
        G8.f_2 providersFactory = new G8.f_2(builder.a);
        viewModelProviders = providersFactory;
        // All 26 provider fields come from the same call with the same argument, so the declared
        // type argument of each field is the only difference between them here.
        defaultFactoryProvider = ViewModelFactories.create(providersFactory);
        flowViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        orderFragmentViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        walletStateProviderFactoryProvider = ViewModelFactories.create(providersFactory);
        eventsViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        noCardViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        fakeBankViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        cardSelectionViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        paymentStateViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        paymentProgressViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        statusViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        cardsViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        sessionViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        settingsViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        secondaryDataStateFactoryProvider = ViewModelFactories.create(providersFactory);
        switchViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        infoViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        confirmationViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        detailsViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        fraudMonWarningViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        fraudMonConfirmViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        fraudReviewHintViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        fraudMonDenyViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        fraudMonDenyBlockViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        fraudMonOrderViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        // Last typed provider. The ViewModelMapFactory after it is built from providersFactory,
        // unlike the one inside flowViewModelFactory, which is built from platformModule and
        // contextFactory.
        fraudMonSessionViewModelFactoryProvider = ViewModelFactories.create(providersFactory);
        // The resulting provider is not kept.
        G8.b_2.a(new ViewModelMapFactory(providersFactory));
    }
}
