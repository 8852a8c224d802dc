/*
 * A single Function1 implementation serves ten unrelated callbacks. The integer kind, fixed at
 * construction, selects one branch of invoke, and each branch casts the untyped fields first and
 * second to the types it needs. Most branches route a screen event to a captured function or
 * NavController and return Unit. One branch fills a NavGraphBuilder with string routes, type-safe
 * routes and whole feature graphs for the main screen; one stores the result of scheduling a
 * deferred action in a state holder; one reads a phone number from an activity result. The default
 * branch builds, configures and returns a BarcodeView.
 */
package ui.bonus.adding;

import actions.FragmentAction;
import android.content.Context;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder;
import animation.PopEnterTransitionLambda;
import animation.PopExitTransitionLambda;
import archive.ArchiveNavGraph;
import app.ui3.BarcodeViewAttachListener;
import bonus.BonusBackReference;
import bonus.BonusContent;
import bonus.BonusRoute;
import bonus.BonusSendRoute;
import bonus.BonusStatusContent;
import bonus.BonusStatusRoute;
import bonus.SendBonusContent;
import bonuslist.BonusDetailsContent;
import bonuslist.BonusListContent;
import bonuslist.CardRoute;
import bonuslist.ContactsRoute;
import bonuslist.DetailsRoute;
import bonuslist.HomeRoute;
import bonuslist.InfoRoute;
import bonuslist.LevelsRoute;
import bonuslist.PartnersRoute;
import bonuslist.RulesRoute;
import app.ui.search.BrandListUiState;
import app.approval.DealCalculatorUiState;
import cars.CarsNavGraph;
import catalog.BonusViewModel;
import catalog.CatalogPriceRangeModel;
import app.catalog.settings.ResetErrorAction;
import chat.ChatBackReference;
import com.google.android.gms.auth.api.identity.Identity;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import app.common.ActivityExtKt;
import app.common.DelayedAction;
import app.common.NavigationKt;
import contracts.ContractContent;
import contracts.ContractDetailsRoute;
import contracts.ContractRoute;
import app.calculator.list.DealCalculatorListState;
import deals.DealsNavGraph;
import extensions.FragmentExtKt;
import feedback.FeedbackBackReference;
import gallery.GalleryNavGraph;
import garage.GarageAction;
import garage.GarageBackReference;
import garage.GarageContent;
import handlers.FragmentHandler;
import history.HistoryAction;
import history.HistoryNavGraph;
import java.util.Collection;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import loyalty.LoyaltyBackReference;
import main.CarRouteAction;
import main.InsuranceTypesAction;
import main.MainBackReference;
import ui.main.MainFragment;
import main.MainNavigateBackReference;
import main.MainPopBackReference;
import main.MainRouteContent;
import ui.main.MainView;
import main.NavControllerAction;
import app.employees.ui.NavRouteContent;
import main.NavigateAction;
import main.NavigateToAuthorizationReference;
import main.NavigateToLoginReference;
import main.NavigateToMainReference;
import main.NotificationsRouteContent;
import main.QrCodeRouteContent;
import main.ShowArchiveCarsReference;
import main.ShowBonusPageReference;
import main.ShowGalleryReference;
import main.ShowInsuranceHistoryByIdReference;
import main.ShowInsuranceHistoryReference;
import main.ShowInsuranceTypesReference;
import main.ShowManagersReference;
import main.ShowParkingParentReference;
import main.ShowServiceHistoryByIdReference;
import main.ShowServiceHistoryReference;
import main.TransitionFactory;
import mainscreen.ContactsContent;
import mainscreen.MainScreenAction;
import menu.MenuAction;
import menu.MenuNavGraph;
import motion.FadeTransition;
import motion.SlideTransition;
import nav.Navigators;
import news.NewsNavGraph;
import offers.OffersNavGraph;
import orderactions.OrderAction;
import orders.OrdersNavGraph;
import preferences.PreferencesNavGraph;
import requests.RequestsAction;
import requests.RequestsNavGraph;
import scanner.ScanCallback;
import screen.ScreenState;
import service.BackStackReference;
import service.BrowseRoute;
import service.CloseReference;
import service.DestinationContent;
import service.DetailRoute;
import service.DetailsContent;
import service.EntryRoute;
import service.ListContent;
import service.NavAction;
import service.NavContent;
import service.OverviewRoute;
import service.PopReference;
import service.ReturnReference;
import service.RouteContent;
import service.ScreenContent;
import service.StartRoute;
import service.SummaryRoute;
import service.UpReference;
import support.SupportNavGraph;
import tickets.TicketAction;
import tickets.TicketRouteAction;
import tickets.TicketsNavGraph;
import transitions.EnterTransitionLambda;
import transitions.ExitTransitionLambda;
import visits.VisitsNavAction;
import visits.VisitsNavGraph;
import visits.VisitsRouteAction;

/**
 * Instances never change after construction: invoke reads kind, first and second but never
 * reassigns them, so one instance can be invoked any number of times with the same captured
 * values. Only the contents of captured state holders are written, in kinds 4 and 7.
 */
public final class ColleagueDetailsScreenUpdate implements Function1 {
    /**
     * Chooses the branch of invoke. Values 0 to 8 each have their own case, and every other value,
     * negatives included, falls to the default branch, which treats the argument as a Context and
     * builds a scanner view.
     */
    public final int kind;
    /**
     * The type depends on kind: a Function0 for kinds 0, 1, 4, 5 and 6, the MainFragment for 2, a
     * ResetErrorAction for 3, a MutableState for 7, a Context for 8, and a list of barcode formats
     * for the default branch. A value of the wrong type is only detected when invoke casts it.
     */
    public final Object first;
    /**
     * Also typed by kind: a NavController for 0, a Function2 for 1 and 5, the NavHostController
     * for 2, a CatalogPriceRangeModel for 3, a MutableState holding a ScreenState for 4, a
     * Function1 for 6, 8 and the default, and the value handed on to Ua.f_2.e for 7.
     */
    public final Object second;

    /**
     * Stores the three arguments without checking them against kind. A mismatched combination is
     * accepted here and fails only later, when invoke casts the fields.
     */
    public ColleagueDetailsScreenUpdate(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument and the result both depend on kind. Every branch returns Unit.INSTANCE except
     * the default, which returns the new BarcodeView. Branches that call
     * Intrinsics.checkNotNullParameter throw at once on a null argument, before touching any
     * captured value.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // This switch is the only dispatch point. A new behavior needs a new case and a kind value
        // outside 0 to 8 that is not already taken; otherwise it lands in default, which casts the
        // argument to Context.
        switch (this.kind) {
            // Kind 0 turns a Boolean outcome into navigation. True runs the captured Function0;
            // false sends the captured NavController to the employee parking destination.
            case 0:
                // The cast result is unboxed for the if, so a null argument throws
                // NullPointerException before either path runs.
                if ((Boolean) obj) {
                    ((Function0) this.first).invoke();
                } else {
                    // EmployeeParkingEffect.INSTANCE is a singleton object used as a type-safe
                    // route. navigate gets null navOptions and null navigator extras, so no extra
                    // options or extras are applied to this navigation.
                    EmployeeParkingEffect employeeParkingEffect = EmployeeParkingEffect.INSTANCE;
                    ((NavController) this.second).navigate(employeeParkingEffect, null, null);
                }
                return Unit.INSTANCE;
            // Kind 1 maps brand-list events. NavigateBack runs the captured Function0, and
            // NavigateNext passes its brands and models strings, in that order, to the captured
            // Function2.
            case 1:
                {
                    BrandListUiState.Event event = (BrandListUiState.Event) obj;
                    Intrinsics.checkNotNullParameter(event, "event");
                    // NavigateBack carries no data, so it is matched by equals against its
                    // singleton. NavigateNext carries data, so it is matched by type. For example,
                    // NavigateNext with brands "a" and models "b" ends in second.invoke("a", "b").
                    if (event.equals(BrandListUiState.Event.NavigateBack.INSTANCE)) {
                        ((Function0) this.first).invoke();
                    } else {
                        // Any other event subtype throws NoWhenBranchMatchedException. A new
                        // brand-list event must get a branch here before it is emitted.
                        if (!(event instanceof BrandListUiState.Event.NavigateNext)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        BrandListUiState.Event.NavigateNext navigateNext = (BrandListUiState.Event.NavigateNext) event;
                        String brands = navigateNext.brands;
                        String models = navigateNext.models;
                        ((Function2) this.second).invoke(brands, models);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 2 receives the NavGraphBuilder and fills it. first must be the MainFragment
            // that supplies views and the activity, and second must be the NavHostController that
            // every route and graph below is wired to.
            case 2:
                {
                    // Builds the whole navigation graph of the main screen.
                    NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                    // The builder is null-checked before any reference or content object is
                    // created, so a null builder fails without side effects on the fragment.
                    Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                    // Each of the following show references is bound to a MainView obtained from
                    // FragmentExtKt.getMainView(mainFragment). That call is repeated for every
                    // reference, and each result is captured when the graph is built, not looked
                    // up again when the reference later runs. The two strings given to every
                    // reference are its Kotlin name and JVM signature.
                    Class<MainView> bonusPageClass = MainView.class;
                    MainFragment mainFragment = (MainFragment) this.first;
                    MainView bonusPageView = FragmentExtKt.getMainView(mainFragment);
                    ShowBonusPageReference showBonusPage = new ShowBonusPageReference(0, 0, bonusPageClass, bonusPageView, "showBonusPage", "showBonusPage()V");
                    Class<MainView> parkingParentClass = MainView.class;
                    MainView parkingParentView = FragmentExtKt.getMainView(mainFragment);
                    ShowParkingParentReference showParkingParent = new ShowParkingParentReference(0, 0, parkingParentClass, parkingParentView, "showParkingParent", "showParkingParent()V");
                    Class<MainView> serviceHistoryClass = MainView.class;
                    MainView serviceHistoryView = FragmentExtKt.getMainView(mainFragment);
                    ShowServiceHistoryReference showServiceHistory = new ShowServiceHistoryReference(0, 0, serviceHistoryClass, serviceHistoryView, "showServiceHistory", "showServiceHistory()V");
                    Class<MainView> insuranceHistoryClass = MainView.class;
                    MainView insuranceHistoryView = FragmentExtKt.getMainView(mainFragment);
                    ShowInsuranceHistoryReference showInsuranceHistory = new ShowInsuranceHistoryReference(0, 0, insuranceHistoryClass, insuranceHistoryView, "showInsuranceHistory", "showInsuranceHistory()V");
                    Class<MainView> managersClass = MainView.class;
                    MainView managersView = FragmentExtKt.getMainView(mainFragment);
                    // The signature (Z)V shows that showManagers takes one Boolean, unlike the
                    // four no-argument show references before it.
                    ShowManagersReference showManagers = new ShowManagersReference(1, 0, managersClass, managersView, "showManagers", "showManagers(Z)V");
                    Class<ActivityExtKt> loginClass = ActivityExtKt.class;
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached to an activity, so this branch must run while the fragment is
                    // attached. navigateToLogin is bound to that activity rather than to a
                    // MainView.
                    FragmentActivity loginActivity = mainFragment.requireActivity();
                    NavigateToLoginReference navigateToLogin = new NavigateToLoginReference(0, 1, loginClass, loginActivity, "navigateToLogin",
                            "navigateToLogin(Landroid/app/Activity;Z)V");
                    // navigateToAuthorization is bound directly to the fragment and takes one
                    // String, per its signature.
                    Class<MainFragment> authorizationClass = MainFragment.class;
                    NavigateToAuthorizationReference navigateToAuthorization = new NavigateToAuthorizationReference(1, 0, authorizationClass, mainFragment, "navigateToAuthorization",
                            "navigateToAuthorization(Ljava/lang/String;)V");
                    Class<MainView> archiveCarsClass = MainView.class;
                    MainView archiveCarsView = FragmentExtKt.getMainView(mainFragment);
                    ShowArchiveCarsReference showArchiveCars = new ShowArchiveCarsReference(0, 0, archiveCarsClass, archiveCarsView, "showArchiveCars", "showArchiveCars()V");
                    // The activity is fetched a second time, and the result is explicitly checked
                    // for null before it is bound to navigateToMain. That reference is later given
                    // to both the menu graph and the adding graph.
                    FragmentActivity mainActivity = mainFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(mainActivity, "requireActivity(...)");
                    NavigateToMainReference navigateToMain = new NavigateToMainReference(0, 1, ActivityExtKt.class, mainActivity, "navigateToMain",
                            "navigateToMain(Landroidx/fragment/app/FragmentActivity;)V");
                    // showGallery takes a String array and an int, according to its signature. It
                    // is shared by the gallery, cars, requests and tickets graphs.
                    Class<MainView> galleryClass = MainView.class;
                    MainView galleryView = FragmentExtKt.getMainView(mainFragment);
                    ShowGalleryReference showGallery = new ShowGalleryReference(2, 0, galleryClass, galleryView, "showGallery", "showGallery([Ljava/lang/String;I)V");
                    // showInsuranceTypes is used twice: the archive graph gets it wrapped together
                    // with the controller in an InsuranceTypesAction, and the cars graph gets it
                    // as is.
                    Class<MainView> insuranceTypesClass = MainView.class;
                    MainView insuranceTypesView = FragmentExtKt.getMainView(mainFragment);
                    ShowInsuranceTypesReference showInsuranceTypes = new ShowInsuranceTypesReference(1, 0, insuranceTypesClass, insuranceTypesView, "showInsuranceTypes",
                            "showInsuranceTypes(Lcom/example/model/Car;)V");
                    // The by-id references reuse the Kotlin names showInsuranceHistory and
                    // showServiceHistory of the earlier no-argument ones, but take a String. Only
                    // the signature string tells them apart, and only the cars graph receives
                    // these two.
                    Class<MainView> insuranceHistoryByIdClass = MainView.class;
                    MainView insuranceHistoryByIdView = FragmentExtKt.getMainView(mainFragment);
                    ShowInsuranceHistoryByIdReference showInsuranceHistoryById = new ShowInsuranceHistoryByIdReference(1, 0, insuranceHistoryByIdClass, insuranceHistoryByIdView, "showInsuranceHistory",
                            "showInsuranceHistory(Ljava/lang/String;)V");
                    Class<MainView> serviceHistoryByIdClass = MainView.class;
                    MainView serviceHistoryByIdView = FragmentExtKt.getMainView(mainFragment);
                    ShowServiceHistoryByIdReference showServiceHistoryById = new ShowServiceHistoryByIdReference(1, 0, serviceHistoryByIdClass, serviceHistoryByIdView, "showServiceHistory",
                            "showServiceHistory(Ljava/lang/String;)V");
                    // FragmentHandler and FragmentAction both wrap the fragment. The handler goes
                    // only to the send-bonus content, and the action only to the orders graph.
                    FragmentHandler fragmentHandler = new FragmentHandler(mainFragment, 3);
                    FragmentAction fragmentAction = new FragmentAction(mainFragment, 3);
                    // Every route and feature graph below receives this same NavHostController, so
                    // all of their destinations navigate through one controller and its single
                    // back stack.
                    NavHostController navController = (NavHostController) this.second;
                    // MainScreenAction pairs the fragment with the controller and is used only by
                    // the content of the main string route.
                    MainScreenAction mainScreenAction = new MainScreenAction(mainFragment, navController);
                    // Throws if second was null. No route or graph has been added to the builder
                    // at this point.
                    Intrinsics.checkNotNullParameter(navController, "navController");
                    // MainRouteContent gets the controller, navigateToLogin and MainScreenAction.
                    // It is the only content object here that receives the login reference
                    // directly.
                    MainRouteContent mainRouteContent = new MainRouteContent(navController, navigateToLogin, mainScreenAction);
                    // The string route main is registered through NavigationKt.addComposableRoute.
                    // Its content is wrapped in a ComposableLambdaImpl with a fixed key, and the
                    // trailing integer is passed through unchanged.
                    NavigationKt.addComposableRoute(navGraphBuilder, "main", null, new ComposableLambdaImpl(-534961578, true, mainRouteContent), 126);
                    NavRouteContent msoContent = new NavRouteContent(navController, 0);
                    NavigationKt.addComposableRoute(navGraphBuilder, "mso", null, new ComposableLambdaImpl(-354674817, true, msoContent), 126);
                    // Each reference built from NavController.class with the signature
                    // popBackStack()Z is a bound reference to navController.popBackStack, and a
                    // fresh one is made for each consumer. The menu graph is the only feature
                    // graph given the bonus page, parking, service history, insurance history,
                    // managers, login and authorization actions, and it also gets navigateToMain.
                    MenuNavGraph.addDestinations(navGraphBuilder, navController, new BackStackReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 1), showBonusPage,
                            showParkingParent, showServiceHistory, showInsuranceHistory, showManagers, navigateToLogin, navigateToAuthorization, navigateToMain);
                    QrCodeRouteContent qrCodeContent = new QrCodeRouteContent(navController, 0);
                    // The qrcode string route is registered through T3.u_2.c instead of
                    // NavigationKt.addComposableRoute, and passes a different trailing integer.
                    T3.u_2.c(navGraphBuilder, "qrcode", null, new ComposableLambdaImpl(-321454640, true, qrCodeContent), 14);
                    // The visits graph gets only the controller and a back reference. It receives
                    // none of the show actions.
                    VisitsNavGraph.addDestinations(navGraphBuilder, navController, new PopReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 2));
                    MainBackReference contactsBack = new MainBackReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 1);
                    // ContactsContent for the string route contacts is given only its back
                    // reference, not the controller.
                    ContactsContent contactsContent = new ContactsContent(contactsBack, 0);
                    NavigationKt.addComposableRoute(navGraphBuilder, "contacts", null, new ComposableLambdaImpl(-750614031, true, contactsContent), 126);
                    UpReference sendBonusBack = new UpReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 2);
                    // The send-bonus content gets a back reference, the controller and the
                    // FragmentHandler. It is the first of the type-safe routes.
                    SendBonusContent sendBonusContent = new SendBonusContent(sendBonusBack, navController, fragmentHandler);
                    ComposableLambdaImpl sendBonusLambda = new ComposableLambdaImpl(236898850, true, sendBonusContent);
                    // These four shared transitions are read once from NavigationKt. Every
                    // type-safe route below reuses them, except where the contract and
                    // contract-details routes replace two of the four with their own.
                    EnterTransitionLambda enterTransition = NavigationKt.enterTransition;
                    ExitTransitionLambda exitTransition = NavigationKt.exitTransition;
                    PopEnterTransitionLambda popEnterTransition = NavigationKt.popEnterTransition;
                    PopExitTransitionLambda popExitTransition = NavigationKt.popExitTransition;
                    // The provider is read once from the builder. Every type-safe route below asks
                    // it for the ComposeNavigator, the navigator that hosts composable
                    // destinations.
                    NavigatorProvider provider = navGraphBuilder.getProvider();
                    // Only the send-bonus route resolves its navigator through Navigators.get. The
                    // routes after it call provider.getNavigator directly.
                    ComposeNavigator sendBonusNavigator = (ComposeNavigator) Navigators.get(provider, ComposeNavigator.class);
                    // Reflection.getOrCreateKotlinClass turns the route type's Java class into the
                    // KClass that the type-safe destination builder expects. The destination is
                    // then identified by that class, not by a string.
                    KClass<?> sendBonusRoute = Reflection.getOrCreateKotlinClass(BonusSendRoute.class);
                    ComposeNavigatorDestinationBuilder sendBonusBuilder = new ComposeNavigatorDestinationBuilder(sendBonusNavigator, sendBonusRoute, sendBonusLambda);
                    // Transitions must be set before destination is called, because
                    // NavGraphBuilder.destination builds the destination from the builder at that
                    // moment and adds the result. Setter calls made after that would not reach the
                    // graph.
                    sendBonusBuilder.setEnterTransition(enterTransition);
                    sendBonusBuilder.setExitTransition(exitTransition);
                    sendBonusBuilder.setPopEnterTransition(popEnterTransition);
                    sendBonusBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(sendBonusBuilder);
                    GarageBackReference homeBack = new GarageBackReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 2);
                    // HomeRoute uses RouteContent with the integer 2 and its own back reference.
                    // EntryRoute later reuses the same class with 0.
                    RouteContent homeContent = new RouteContent(2, homeBack, navController);
                    ComposableLambdaImpl homeLambda = new ComposableLambdaImpl(-526351755, true, homeContent);
                    // provider.getNavigator throws IllegalStateException if no ComposeNavigator
                    // has been added to the provider, so every route from here on depends on that
                    // registration.
                    ComposeNavigator homeNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> homeRoute = Reflection.getOrCreateKotlinClass(HomeRoute.class);
                    ComposeNavigatorDestinationBuilder homeBuilder = new ComposeNavigatorDestinationBuilder(homeNavigator, homeRoute, homeLambda);
                    homeBuilder.setEnterTransition(enterTransition);
                    homeBuilder.setExitTransition(exitTransition);
                    homeBuilder.setPopEnterTransition(popEnterTransition);
                    homeBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(homeBuilder);
                    // CardRoute, InfoRoute, RulesRoute, LevelsRoute, DetailsRoute, PartnersRoute
                    // and ContactsRoute repeat the same steps: a content object given the
                    // controller, a wrapped lambda, the navigator, the KClass, a builder with the
                    // four shared transitions, and then destination.
                    BonusListContent cardContent = new BonusListContent(navController);
                    ComposableLambdaImpl cardLambda = new ComposableLambdaImpl(-40686498, true, cardContent);
                    ComposeNavigator cardNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> cardRoute = Reflection.getOrCreateKotlinClass(CardRoute.class);
                    ComposeNavigatorDestinationBuilder cardBuilder = new ComposeNavigatorDestinationBuilder(cardNavigator, cardRoute, cardLambda);
                    cardBuilder.setEnterTransition(enterTransition);
                    cardBuilder.setExitTransition(exitTransition);
                    cardBuilder.setPopEnterTransition(popEnterTransition);
                    cardBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(cardBuilder);
                    // InfoRoute reuses NavRouteContent, this time with 1; the string route mso
                    // used it with 0.
                    NavRouteContent infoContent = new NavRouteContent(navController, 1);
                    ComposableLambdaImpl infoLambda = new ComposableLambdaImpl(1185559293, true, infoContent);
                    ComposeNavigator infoNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> infoRoute = Reflection.getOrCreateKotlinClass(InfoRoute.class);
                    ComposeNavigatorDestinationBuilder infoBuilder = new ComposeNavigatorDestinationBuilder(infoNavigator, infoRoute, infoLambda);
                    infoBuilder.setEnterTransition(enterTransition);
                    infoBuilder.setExitTransition(exitTransition);
                    infoBuilder.setPopEnterTransition(popEnterTransition);
                    infoBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(infoBuilder);
                    GarageContent rulesContent = new GarageContent(navController, 1);
                    ComposableLambdaImpl rulesLambda = new ComposableLambdaImpl(-1883162212, true, rulesContent);
                    ComposeNavigator rulesNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> rulesRoute = Reflection.getOrCreateKotlinClass(RulesRoute.class);
                    ComposeNavigatorDestinationBuilder rulesBuilder = new ComposeNavigatorDestinationBuilder(rulesNavigator, rulesRoute, rulesLambda);
                    rulesBuilder.setEnterTransition(enterTransition);
                    rulesBuilder.setExitTransition(exitTransition);
                    rulesBuilder.setPopEnterTransition(popEnterTransition);
                    rulesBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(rulesBuilder);
                    // BonusContent appears here with 1 and again with 0 for BonusRoute, so the
                    // same content class backs two destinations.
                    BonusContent levelsContent = new BonusContent(navController, 1);
                    ComposableLambdaImpl levelsLambda = new ComposableLambdaImpl(-656916421, true, levelsContent);
                    ComposeNavigator levelsNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> levelsRoute = Reflection.getOrCreateKotlinClass(LevelsRoute.class);
                    ComposeNavigatorDestinationBuilder levelsBuilder = new ComposeNavigatorDestinationBuilder(levelsNavigator, levelsRoute, levelsLambda);
                    levelsBuilder.setEnterTransition(enterTransition);
                    levelsBuilder.setExitTransition(exitTransition);
                    levelsBuilder.setPopEnterTransition(popEnterTransition);
                    levelsBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(levelsBuilder);
                    BonusDetailsContent detailsContent = new BonusDetailsContent(navController);
                    ComposableLambdaImpl detailsLambda = new ComposableLambdaImpl(569329370, true, detailsContent);
                    ComposeNavigator detailsNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> detailsRoute = Reflection.getOrCreateKotlinClass(DetailsRoute.class);
                    ComposeNavigatorDestinationBuilder detailsBuilder = new ComposeNavigatorDestinationBuilder(detailsNavigator, detailsRoute, detailsLambda);
                    detailsBuilder.setEnterTransition(enterTransition);
                    detailsBuilder.setExitTransition(exitTransition);
                    detailsBuilder.setPopEnterTransition(popEnterTransition);
                    detailsBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(detailsBuilder);
                    NavContent partnersContent = new NavContent(navController, 1);
                    ComposableLambdaImpl partnersLambda = new ComposableLambdaImpl(1795575161, true, partnersContent);
                    ComposeNavigator partnersNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> partnersRoute = Reflection.getOrCreateKotlinClass(PartnersRoute.class);
                    ComposeNavigatorDestinationBuilder partnersBuilder = new ComposeNavigatorDestinationBuilder(partnersNavigator, partnersRoute, partnersLambda);
                    partnersBuilder.setEnterTransition(enterTransition);
                    partnersBuilder.setExitTransition(exitTransition);
                    partnersBuilder.setPopEnterTransition(popEnterTransition);
                    partnersBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(partnersBuilder);
                    // ContactsRoute is a type-safe destination, separate from the string route
                    // contacts added earlier, and both stay in the graph.
                    DestinationContent contactsRouteContent = new DestinationContent(navController, 1);
                    ComposableLambdaImpl contactsRouteLambda = new ComposableLambdaImpl(-1273146344, true, contactsRouteContent);
                    ComposeNavigator contactsRouteNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> contactsRoute = Reflection.getOrCreateKotlinClass(ContactsRoute.class);
                    ComposeNavigatorDestinationBuilder contactsRouteBuilder = new ComposeNavigatorDestinationBuilder(contactsRouteNavigator, contactsRoute, contactsRouteLambda);
                    contactsRouteBuilder.setEnterTransition(enterTransition);
                    contactsRouteBuilder.setExitTransition(exitTransition);
                    contactsRouteBuilder.setPopEnterTransition(popEnterTransition);
                    contactsRouteBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(contactsRouteBuilder);
                    Class<NavController> galleryBackClass = NavController.class;
                    // The gallery graph gets the controller, its own bound popBackStack reference
                    // and showGallery.
                    GalleryNavGraph.addDestinations(navGraphBuilder, navController, new BonusBackReference(0, 8, galleryBackClass, navController, "popBackStack", "popBackStack()Z"), showGallery);
                    // EntryRoute, StartRoute, BrowseRoute, DetailRoute, SummaryRoute and
                    // OverviewRoute follow the same pattern. Only EntryRoute's content also
                    // receives a back reference.
                    PopReference entryBack = new PopReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 3);
                    RouteContent entryContent = new RouteContent(0, entryBack, navController);
                    ComposableLambdaImpl entryLambda = new ComposableLambdaImpl(1304922597, true, entryContent);
                    ComposeNavigator entryNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> entryRoute = Reflection.getOrCreateKotlinClass(EntryRoute.class);
                    ComposeNavigatorDestinationBuilder entryBuilder = new ComposeNavigatorDestinationBuilder(entryNavigator, entryRoute, entryLambda);
                    entryBuilder.setEnterTransition(enterTransition);
                    entryBuilder.setExitTransition(exitTransition);
                    entryBuilder.setPopEnterTransition(popEnterTransition);
                    entryBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(entryBuilder);
                    NavContent startContent = new NavContent(navController, 0);
                    ComposableLambdaImpl startLambda = new ComposableLambdaImpl(1756342684, true, startContent);
                    ComposeNavigator startNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> startRoute = Reflection.getOrCreateKotlinClass(StartRoute.class);
                    ComposeNavigatorDestinationBuilder startBuilder = new ComposeNavigatorDestinationBuilder(startNavigator, startRoute, startLambda);
                    startBuilder.setEnterTransition(enterTransition);
                    startBuilder.setExitTransition(exitTransition);
                    startBuilder.setPopEnterTransition(popEnterTransition);
                    startBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(startBuilder);
                    DestinationContent browseContent = new DestinationContent(navController, 0);
                    ComposableLambdaImpl browseLambda = new ComposableLambdaImpl(-2107707811, true, browseContent);
                    ComposeNavigator browseNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> browseRoute = Reflection.getOrCreateKotlinClass(BrowseRoute.class);
                    ComposeNavigatorDestinationBuilder browseBuilder = new ComposeNavigatorDestinationBuilder(browseNavigator, browseRoute, browseLambda);
                    browseBuilder.setEnterTransition(enterTransition);
                    browseBuilder.setExitTransition(exitTransition);
                    browseBuilder.setPopEnterTransition(popEnterTransition);
                    browseBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(browseBuilder);
                    ScreenContent detailContent = new ScreenContent(navController, 0);
                    ComposableLambdaImpl detailLambda = new ComposableLambdaImpl(-1676791010, true, detailContent);
                    ComposeNavigator detailNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> detailRoute = Reflection.getOrCreateKotlinClass(DetailRoute.class);
                    ComposeNavigatorDestinationBuilder detailBuilder = new ComposeNavigatorDestinationBuilder(detailNavigator, detailRoute, detailLambda);
                    detailBuilder.setEnterTransition(enterTransition);
                    detailBuilder.setExitTransition(exitTransition);
                    detailBuilder.setPopEnterTransition(popEnterTransition);
                    detailBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(detailBuilder);
                    DetailsContent summaryContent = new DetailsContent(navController);
                    ComposableLambdaImpl summaryLambda = new ComposableLambdaImpl(-1245874209, true, summaryContent);
                    ComposeNavigator summaryNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> summaryRoute = Reflection.getOrCreateKotlinClass(SummaryRoute.class);
                    ComposeNavigatorDestinationBuilder summaryBuilder = new ComposeNavigatorDestinationBuilder(summaryNavigator, summaryRoute, summaryLambda);
                    summaryBuilder.setEnterTransition(enterTransition);
                    summaryBuilder.setExitTransition(exitTransition);
                    summaryBuilder.setPopEnterTransition(popEnterTransition);
                    summaryBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(summaryBuilder);
                    ListContent overviewContent = new ListContent(navController);
                    ComposableLambdaImpl overviewLambda = new ComposableLambdaImpl(-814957408, true, overviewContent);
                    ComposeNavigator overviewNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> overviewRoute = Reflection.getOrCreateKotlinClass(OverviewRoute.class);
                    ComposeNavigatorDestinationBuilder overviewBuilder = new ComposeNavigatorDestinationBuilder(overviewNavigator, overviewRoute, overviewLambda);
                    overviewBuilder.setEnterTransition(enterTransition);
                    overviewBuilder.setExitTransition(exitTransition);
                    overviewBuilder.setPopEnterTransition(popEnterTransition);
                    overviewBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(overviewBuilder);
                    BonusContent bonusContent = new BonusContent(navController, 0);
                    ComposableLambdaImpl bonusLambda = new ComposableLambdaImpl(-1644016167, true, bonusContent);
                    ComposeNavigator bonusNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> bonusRoute = Reflection.getOrCreateKotlinClass(BonusRoute.class);
                    ComposeNavigatorDestinationBuilder bonusBuilder = new ComposeNavigatorDestinationBuilder(bonusNavigator, bonusRoute, bonusLambda);
                    bonusBuilder.setEnterTransition(enterTransition);
                    bonusBuilder.setExitTransition(exitTransition);
                    bonusBuilder.setPopEnterTransition(popEnterTransition);
                    bonusBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(bonusBuilder);
                    // The deals graph is added between the bonus and bonus-status routes, with
                    // only a back reference besides the controller.
                    DealsNavGraph.addDestinations(navGraphBuilder, navController, new MainNavigateBackReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 3));
                    BonusStatusContent bonusStatusContent = new BonusStatusContent(navController);
                    ComposableLambdaImpl bonusStatusLambda = new ComposableLambdaImpl(1766215322, true, bonusStatusContent);
                    ComposeNavigator bonusStatusNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> bonusStatusRoute = Reflection.getOrCreateKotlinClass(BonusStatusRoute.class);
                    ComposeNavigatorDestinationBuilder bonusStatusBuilder = new ComposeNavigatorDestinationBuilder(bonusStatusNavigator, bonusStatusRoute, bonusStatusLambda);
                    bonusStatusBuilder.setEnterTransition(enterTransition);
                    bonusStatusBuilder.setExitTransition(exitTransition);
                    bonusStatusBuilder.setPopEnterTransition(popEnterTransition);
                    bonusStatusBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(bonusStatusBuilder);
                    // ContractRoute's content gets a back reference, the controller and a
                    // RequestsAction that wraps the controller.
                    MainPopBackReference contractBack = new MainPopBackReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 2);
                    RequestsAction requestsAction = new RequestsAction(navController, 3);
                    // Only this route replaces exit and pop-enter. Navigating forward away from it
                    // uses TransitionLambda(5), and returning to it by pop uses
                    // SlideTransition(5). Enter and pop-exit stay shared.
                    TransitionLambda contractExitTransition = new TransitionLambda(5);
                    SlideTransition contractPopEnterTransition = new SlideTransition(5);
                    ContractContent contractContent = new ContractContent(contractBack, navController, requestsAction);
                    ComposableLambdaImpl contractLambda = new ComposableLambdaImpl(-29583726, true, contractContent);
                    ComposeNavigator contractNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> contractRoute = Reflection.getOrCreateKotlinClass(ContractRoute.class);
                    ComposeNavigatorDestinationBuilder contractBuilder = new ComposeNavigatorDestinationBuilder(contractNavigator, contractRoute, contractLambda);
                    contractBuilder.setEnterTransition(enterTransition);
                    contractBuilder.setExitTransition(contractExitTransition);
                    contractBuilder.setPopEnterTransition(contractPopEnterTransition);
                    contractBuilder.setPopExitTransition(popExitTransition);
                    navGraphBuilder.destination(contractBuilder);
                    // ContractDetailsRoute replaces the other pair: it enters with
                    // FadeTransition(3) and leaves on pop with TransitionFactory(2), and keeps the
                    // shared exit and pop-enter. Its ScreenContent uses 2, where DetailRoute used
                    // 0.
                    FadeTransition contractDetailsEnterTransition = new FadeTransition(3);
                    TransitionFactory contractDetailsPopExitTransition = new TransitionFactory(2);
                    ScreenContent contractDetailsContent = new ScreenContent(navController, 2);
                    ComposableLambdaImpl contractDetailsLambda = new ComposableLambdaImpl(-725964037, true, contractDetailsContent);
                    ComposeNavigator contractDetailsNavigator = (ComposeNavigator) provider.getNavigator(ComposeNavigator.class);
                    KClass<?> contractDetailsRoute = Reflection.getOrCreateKotlinClass(ContractDetailsRoute.class);
                    ComposeNavigatorDestinationBuilder contractDetailsBuilder = new ComposeNavigatorDestinationBuilder(contractDetailsNavigator, contractDetailsRoute, contractDetailsLambda);
                    contractDetailsBuilder.setEnterTransition(contractDetailsEnterTransition);
                    contractDetailsBuilder.setExitTransition(exitTransition);
                    contractDetailsBuilder.setPopEnterTransition(popEnterTransition);
                    contractDetailsBuilder.setPopExitTransition(contractDetailsPopExitTransition);
                    navGraphBuilder.destination(contractDetailsBuilder);
                    // The adding graph gets a bound popBackStack reference, a MenuAction and a
                    // GarageAction over the controller, and navigateToMain.
                    AddingNavGraph.addDestinations(navGraphBuilder, navController, new BackStackReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 6),
                            new MenuAction(navController, 1), new GarageAction(navController, 3), navigateToMain);
                    // The orders graph is the only consumer of fragmentAction and of AddingAction.
                    // It also receives an OrderAction over the controller.
                    OrdersNavGraph.addDestinations(navGraphBuilder, navController, new MainNavigateBackReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 1),
                            new AddingAction(navController, 2), new OrderAction(navController, 1), fragmentAction);
                    // The archive graph is the only one given showArchiveCars. It also gets a
                    // CarRouteAction and the InsuranceTypesAction that pairs showInsuranceTypes
                    // with the controller.
                    ArchiveNavGraph.addDestinations(navGraphBuilder, navController, new PopReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 1), showArchiveCars,
                            new CarRouteAction(navController), new InsuranceTypesAction(showInsuranceTypes, navController));
                    // The cars graph receives the most actions: a VisitsNavAction,
                    // showInsuranceTypes, both by-id history references and showGallery.
                    CarsNavGraph.addDestinations(navGraphBuilder, navController, new MainBackReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 0),
                            new VisitsNavAction(navController, 1), showInsuranceTypes, showInsuranceHistoryById, showServiceHistoryById, showGallery);
                    OffersNavGraph.addDestinations(navGraphBuilder, navController, new UpReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 1),
                            new NavControllerAction(navController, 0));
                    NotificationsRouteContent notificationsContent = new NotificationsRouteContent(navController);
                    // The notifications string route is registered among the feature graphs, not
                    // with the other string routes at the start.
                    NavigationKt.addComposableRoute(navGraphBuilder, "notifications", null, new ComposableLambdaImpl(2067078942, true, notificationsContent), 126);
                    // The requests graph shares showGallery and gets a TicketAction and a
                    // TicketRouteAction over the controller.
                    RequestsNavGraph.addDestinations(navGraphBuilder, navController, new FeedbackBackReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 1), showGallery,
                            new TicketAction(navController, 1), new TicketRouteAction(navController, 1));
                    SupportNavGraph.addDestinations(navGraphBuilder, navController, new CloseReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 1));
                    // Unlike every other feature graph, PreferencesNavGraph.addDestinations is not
                    // passed the controller. It only receives a back reference and three actions
                    // that each wrap the controller.
                    PreferencesNavGraph.addDestinations(navGraphBuilder, new MainPopBackReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 0),
                            new VisitsRouteAction(navController, 5), new HistoryAction(navController, 5), new NavAction(navController, 1));
                    HistoryNavGraph.addDestinations(navGraphBuilder, navController, new LoyaltyBackReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 1));
                    NewsNavGraph.addDestinations(navGraphBuilder, navController, new ReturnReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 2));
                    // The tickets graph is registered last. It also shares showGallery and gets a
                    // NavigateAction.
                    TicketsNavGraph.addDestinations(navGraphBuilder, navController, new ChatBackReference(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 1), showGallery,
                            new NavigateAction(navController, 0));
                    // The branch returns Unit; its effect is the populated builder, which the
                    // caller keeps.
                    return Unit.INSTANCE;
                }
            // Kind 3 ignores the BonusViewModel it receives beyond the null check. It calls the
            // captured ResetErrorAction with the captured CatalogPriceRangeModel, so every
            // invocation resets with the same model fixed at construction.
            case 3:
                {
                    Intrinsics.checkNotNullParameter((BonusViewModel) obj, "it");
                    ((ResetErrorAction) this.first).invoke((CatalogPriceRangeModel) this.second);
                    return Unit.INSTANCE;
                }
            // Kind 4 accepts only the Dismissed event. Any other value throws
            // NoWhenBranchMatchedException before the callback runs or the state changes.
            case 4:
                {
                    ScreenState.Event event2 = (ScreenState.Event) obj;
                    Intrinsics.checkNotNullParameter(event2, "event");
                    if (!event2.equals(ScreenState.Event.Dismissed.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((Function0) this.first).invoke();
                    // The callback runs before the state is rewritten, so if it reads this holder
                    // it still sees the old ScreenState.
                    MutableState screenState = (MutableState) this.second;
                    // Only loading survives. The second constructor argument is reset to null: a
                    // state with loading true and some value becomes loading true with null, and
                    // loading false stays false.
                    boolean loading = ((ScreenState) screenState.getValue()).loading;
                    screenState.setValue(new ScreenState(loading, null));
                    return Unit.INSTANCE;
                }
            // Kind 5 handles deal-calculator events. NavigateBack runs the Function0,
            // NavigateToComment forwards its two values to the Function2, and anything else throws
            // NoWhenBranchMatchedException.
            case 5:
                {
                    DealCalculatorUiState.UiEvent event3 = (DealCalculatorUiState.UiEvent) obj;
                    Intrinsics.checkNotNullParameter(event3, "event");
                    if (event3.equals(DealCalculatorUiState.UiEvent.NavigateBack.INSTANCE)) {
                        ((Function0) this.first).invoke();
                    } else {
                        if (!(event3 instanceof DealCalculatorUiState.UiEvent.NavigateToComment)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        DealCalculatorUiState.UiEvent.NavigateToComment navigateToComment = (DealCalculatorUiState.UiEvent.NavigateToComment) event3;
                        // The fields are read submit first but passed commentId first, so the
                        // Function2 receives (commentId, submit). For example, commentId "c1" with
                        // submit true ends in second.invoke("c1", true). submit stays a boxed
                        // Boolean and is passed unchanged.
                        Boolean submit = navigateToComment.submit;
                        String commentId = navigateToComment.commentId;
                        ((Function2) this.second).invoke(commentId, submit);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 6 handles the deal-calculator list. NavigateBack runs the Function0,
            // NavigateNext passes its id to the Function1, and any other event throws
            // NoWhenBranchMatchedException.
            case 6:
                {
                    DealCalculatorListState.Event oneShotEvent = (DealCalculatorListState.Event) obj;
                    Intrinsics.checkNotNullParameter(oneShotEvent, "event");
                    if (oneShotEvent.equals(DealCalculatorListState.Event.NavigateBack.INSTANCE)) {
                        ((Function0) this.first).invoke();
                    } else {
                        if (!(oneShotEvent instanceof DealCalculatorListState.Event.NavigateNext)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        String id = ((DealCalculatorListState.Event.NavigateNext) oneShotEvent).id;
                        ((Function1) this.second).invoke(id);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 7 receives an action to defer. first is a MutableState holding the previously
            // stored value, typed as Ua.r0_2, and second is passed along to Ua.f_2.e.
            case 7:
                {
                    Function0 action = (Function0) obj;
                    // Gf.a_2.a.b is called with a fixed message on every invocation, before the
                    // stored value is examined and whether or not anything is scheduled.
                    Gf.a_2.a.b("Delayed action invokes");
                    MutableState jobState = (MutableState) this.first;
                    // The branch returns early only when a value is stored and its j0() returns
                    // false. It goes on when nothing is stored or j0() returns true. For example,
                    // a stored value whose j0() is false leaves the state unchanged and drops the
                    // action.
                    if (jobState.getValue() != null) {
                        Ua.r0_2 value = (Ua.r0_2) jobState.getValue();
                        if (value == null || !value.j0()) {
                            return Unit.INSTANCE;
                        }
                    }
                    // The action is wrapped in a DelayedAction and passed as the third argument of
                    // Ua.f_2.e, together with second. Whatever that call returns replaces the
                    // stored value, so the next invocation tests the new one.
                    DelayedAction delayedAction = new DelayedAction(action, null);
                    jobState.setValue(Ua.f_2.e((androidx.lifecycle.n_2) this.second, null, delayedAction, 3));
                    return Unit.INSTANCE;
                }
            // Kind 8 handles an activity result. first is the Context used to get the Identity
            // sign-in client, and second is the callback that receives the phone number.
            case 8:
                {
                    Context context = (Context) this.first;
                    Function1 onPhoneReady = (Function1) this.second;
                    ActivityResult activityResult = (ActivityResult) obj;
                    try {
                        // A null ActivityResult passes a null intent to the lookup instead of
                        // failing here. Any exception the lookup throws ends in the catch below.
                        String phoneNumber = Identity.getSignInClient(context)
                                .getPhoneNumberFromIntent(activityResult != null ? activityResult.getData() : null);
                        // The number is checked for null before it is passed on. A null result
                        // therefore raises an exception that the same catch absorbs.
                        Intrinsics.checkNotNullExpressionValue(phoneNumber, "getPhoneNumberFromIntent(...)");
                        // The callback also runs inside the try, so an exception thrown by
                        // onPhoneReady is caught and handed to Gf.a_2.a.e, just like a lookup
                        // failure.
                        onPhoneReady.invoke(phoneNumber);
                    } catch (Exception e) {
                        // Every Exception ends here and the branch still returns Unit, so the
                        // return value does not distinguish success from failure.
                        Gf.a_2.a.e(e);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default branch, for any kind outside 0 to 8, builds a scanner view for
                    // the Context it receives. It is the only branch whose result is not Unit.
                    Context viewContext = (Context) obj;
                    Intrinsics.checkNotNullParameter(viewContext, "it");
                    BarcodeView view = new BarcodeView(viewContext);
                    // -1 in both dimensions is ViewGroup.LayoutParams.MATCH_PARENT, so the view
                    // fills its parent.
                    view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    Collection formats = (Collection) (List) this.first;
                    // first is the collection of barcode formats, and the DefaultDecoderFactory
                    // built from it decodes only those formats.
                    view.setDecoderFactory(new DefaultDecoderFactory(formats));
                    Function1 onScanned = (Function1) this.second;
                    // The ScanCallback passes results to second through its onScanned field, which
                    // is set before the callback is assigned to the view.
                    ScanCallback scanCallback = new ScanCallback();
                    scanCallback.onScanned = onScanned;
                    // B is set to DecodeMode.SINGLE and C to the callback before j() and f() are
                    // called on the view.
                    view.B = BarcodeView.DecodeMode.SINGLE;
                    view.C = scanCallback;
                    view.j();
                    // BarcodeViewAttachListener is given the same view it is registered on.
                    view.addOnAttachStateChangeListener(new BarcodeViewAttachListener(view));
                    view.f();
                    // The caller receives the configured view; kinds 0 to 8 never reach this
                    // return.
                    return view;
                }
        }
    }
}
