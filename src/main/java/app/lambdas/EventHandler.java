/*
 * A one-argument callback whose variant selects one of eleven unrelated handlers. They cover
 * promotion deep-link navigation, publishing a filter result into UI state and closing a dialog
 * before forwarding a position. Others build the splash navigation graph, open a promotion list
 * fragment or fill an offer LazyRow, and the rest route news, deal calculator, employee route and
 * parking events. The target and argument fields are cast differently in each branch, so a handler
 * only works when built with the variant whose casts its values satisfy. Each branch returns
 * m9.E_2.a or throws, and the event branches throw m9.k for an event type they do not handle.
 */
package app.lambdas;

import D0.q0_2;

import Xa.d0_2;

import app.bonus2.SendBonus;
import app.calculator.DealCalculator;
import catalog.OfferItemList;
import app.common.IntentUtils;
import app.common.NavigationKt;
import app.common.RequestResult;
import app.comment.DealCalculatorDialogState;
import app.domain.ActionLambda;
import app.domain.GetPaymentTokenRequest;
import app.domain.MultiNavFunction;
import app.domain.MultiTransitionFunction;
import app.employee.EmployeeList;
import app.insurance.NavGraphHandler;
import app.model.Promotion;
import app.navhost.NavControllerHostFragment;
import app.navigation.ActionHandler;
import app.navigation.NavigationBuilder;
import app.news.item.NewsItemUIState;
import app.paging.PageState;
import app.vehicle3.EmployeeParkingList;
import app.contract.ui.EmployeeParkingPlaceUiState;
import app.employees.ui.EmployeeSurv;
import app.employees.ui.GasStation;
import app.employees.ui.Route;
import app.ui.screens.InventoryList;
import app.ui.screens.RouteComposable;
import ui.splash.CallbackAction;
import ui.splash.Splash;
import ui.splash.SplashFragment;
import ui.splash.SplashNavGraph;
import ui.splash.SplashRouteGraph;
import ui.splash.SplashScreenRoute;
import ui.splash.SplashViewModel;
import ui.splash.StartPromotion;
import ui.splash.Version;
import ru.zennetix.ui.main.AppActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class EventHandler implements z9.l_2 {

    /**
     * 0 to 9 select named branches; any other value is handled as a parking-place event.
     */
    public final int variant;

    public final Object target;

    public final Object argument;

    public EventHandler(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        PromotionItem promotionItem;
        Object value;
        m9.E_2 unit = m9.E_2.a;
        Object obj2 = this.argument;
        Object obj3 = this.target;
        switch (this.variant) {
            case 0:
                // The Long argument becomes the PromotionItem destination, passed to S3.l_2.s
                // together with the S3.L_2 target.
                promotionItem = new PromotionItem(((Long) obj).longValue());
                S3.l_2.s((S3.L_2) obj3, promotionItem, null, 6);
                androidx.fragment.app.i_2 fragment = (PromotionListFragment) obj2;
                Bundle bundleRequireArguments = fragment.requireArguments();
                A9.o_2.f(bundleRequireArguments, "requireArguments(...)");
                // promo_id is removed and the bundle set back, so later reads of this fragment's
                // arguments no longer carry the id that just triggered navigation.
                bundleRequireArguments.remove("promo_id");
                fragment.setArguments(bundleRequireArguments);
                return unit;
            case 1:
                PageState pageState = (PageState) obj;
                // target must be a RequestResult.SuccessResult whose data is a
                // GetPaymentTokenRequest; argument is the FilterViewModel updated by this branch.
                GetPaymentTokenRequest getPaymentTokenRequest = (GetPaymentTokenRequest) ((RequestResult.SuccessResult) obj3).data;
                ArrayList arrayList = getPaymentTokenRequest.items;
                FilterViewModel promotionListFilterViewModel = (FilterViewModel) obj2;
                // A null items list leaves the previous filterItems and selectedIndex as they
                // were.
                if (arrayList != null) {
                    promotionListFilterViewModel.filterItems = n9.v_2.U0(arrayList);
                    promotionListFilterViewModel.selectedIndex = getPaymentTokenRequest.selectedTypeIndex;
                }
                // A pending type is consumed once: it is nulled and "type" is passed to
                // savedState.c, so a later result does not see it again.
                if (promotionListFilterViewModel.pendingType != null) {
                    promotionListFilterViewModel.pendingType = null;
                    promotionListFilterViewModel.savedState.c("type");
                }
                d0_2 stateFlow;
                PromotionListUiState promotionListUiState;
                int selectedIndex;
                List promotionTypes;
                boolean requested;
                // Repeats until h(previous, next) returns true; each pass rereads the current
                // value and rebuilds the copy from it, so the fields it keeps come from the latest
                // state.
                do {
                    stateFlow = promotionListFilterViewModel.stateFlow;
                    value = stateFlow.getValue();
                    promotionListUiState = (PromotionListUiState) value;
                    selectedIndex = promotionListFilterViewModel.selectedIndex;
                    Iterable items = getPaymentTokenRequest.items;
                    // Types are rebuilt from items as code and title pairs when the response has
                    // items; otherwise the existing state's types are kept.
                    if (items != null) {
                        ArrayList arrayList2 = new ArrayList<>(n9.p_2.X(items, 10));
                        for (GetPaymentTokenRequest.Item item : (Iterable<GetPaymentTokenRequest.Item>) items) {
                            Promotion.Type type = item.type;
                            arrayList2.add(new PromotionListUiState.PromotionType(type.getCode(), type.getTitle()));
                        }
                        promotionTypes = arrayList2;
                    } else {
                        promotionTypes = promotionListUiState.types;
                    }
                    ArrayList arrayList3 = promotionListFilterViewModel.filterItems;
                    GetPaymentTokenRequest.Item selectedItem;
                    // requested comes from the filter item at selectedIndex and stays false when
                    // filterItems is null or s0 yields null for that index.
                    if (arrayList3 != null && (selectedItem = (GetPaymentTokenRequest.Item) n9.v_2.s0(promotionListFilterViewModel.selectedIndex, arrayList3)) != null) {
                        requested = selectedItem.requested;
                    } else {
                        requested = false;
                    }
                } while (!stateFlow.h(value, PromotionListUiState.copy(promotionListUiState, pageState, selectedIndex, requested, promotionTypes, null, null, promotionListFilterViewModel.selectedItems.isEmpty(), promotionListUiState.showFireworkAnimation || promotionListFilterViewModel.showAnimation, 608)));
                // showAnimation is reset only after the new state has been accepted, so its true
                // value reaches exactly one published state.
                if (promotionListFilterViewModel.showAnimation) {
                    promotionListFilterViewModel.setShowAnimation(false);
                }
                return unit;
            case 2:
                Integer position = (Integer) obj;
                position.intValue();
                ((q0_2) obj3).setValue(Boolean.FALSE);
                ((z9.l_2) obj2).invoke(position);
                return unit;
            case 3:
                S3.J_2 navGraphBuilder = (S3.J_2) obj;
                A9.o_2.g(navGraphBuilder, "$this$NavHost");
                // argument is the SplashFragment whose view model feeds the graph, and target is
                // the S3.L_2 shared by all four destinations.
                SplashFragment splashFragment = (SplashFragment) obj2;
                SplashViewModel splashViewModel = (SplashViewModel) splashFragment.viewModelLazy.getValue();
                CallbackAction callbackAction = new CallbackAction(0, splashFragment, (S3.L_2) obj3);
                S3.L_2 navController = (S3.L_2) obj3;
                A9.o_2.g(navController, "navController");
                A9.o_2.g(splashViewModel, "viewModel");
                SplashNavGraph splashNavGraph = new SplashNavGraph(navController, splashViewModel, callbackAction);
                L0.b_2 composableLambda = new L0.b_2(-385072979, true, splashNavGraph);
                // The same four NavigationKt values are assigned to fields i, j, k and l of every
                // destination builder below.
                ActionHandler actionHandlerA = NavigationKt.firstFactory;
                NavigationBuilder navigationBuilderB = NavigationKt.secondFactory;
                MultiNavFunction multiNavFunctionC = NavigationKt.thirdFactory;
                MultiTransitionFunction multiTransitionFunctionD = NavigationKt.fourthFactory;
                S3.U_2 navigatorProvider = navGraphBuilder.g;
                T3.f_2 destinationBuilder = new T3.f_2((T3.e_2) H.B_2.a(navigatorProvider, T3.e_2.class), A9.J_2.a.b(Splash.class), composableLambda);
                destinationBuilder.i = actionHandlerA;
                destinationBuilder.j = navigationBuilderB;
                destinationBuilder.k = multiNavFunctionC;
                destinationBuilder.l = multiTransitionFunctionD;
                ArrayList arrayList4 = navGraphBuilder.j;
                // Destinations are appended to navGraphBuilder.j in this order: Splash, Version,
                // StartPromotion, then PromotionItem, each keyed by its class and drawn by its own
                // L0.b_2 lambda.
                arrayList4.add(destinationBuilder.a());
                SplashScreenRoute splashScreenRoute = new SplashScreenRoute(navController, 0);
                L0.b_2 composableLambda2 = new L0.b_2(1881667734, true, splashScreenRoute);
                T3.f_2 destinationBuilder2 = new T3.f_2((T3.e_2) navigatorProvider.b(S3.U_2.a_2.a(T3.e_2.class)), A9.J_2.a.b(Version.class), composableLambda2);
                destinationBuilder2.i = actionHandlerA;
                destinationBuilder2.j = navigationBuilderB;
                destinationBuilder2.k = multiNavFunctionC;
                destinationBuilder2.l = multiTransitionFunctionD;
                arrayList4.add(destinationBuilder2.a());
                SplashRouteGraph splashRouteGraph = new SplashRouteGraph(splashViewModel, navController, 0);
                L0.b_2 composableLambda3 = new L0.b_2(-1074536139, true, splashRouteGraph);
                T3.f_2 destinationBuilder3 = new T3.f_2((T3.e_2) navigatorProvider.b(S3.U_2.a_2.a(T3.e_2.class)), A9.J_2.a.b(StartPromotion.class), composableLambda3);
                destinationBuilder3.i = actionHandlerA;
                destinationBuilder3.j = navigationBuilderB;
                destinationBuilder3.k = multiNavFunctionC;
                destinationBuilder3.l = multiTransitionFunctionD;
                arrayList4.add(destinationBuilder3.a());
                RouteComposable routeComposable = new RouteComposable(splashViewModel, 3);
                L0.b_2 composableLambda4 = new L0.b_2(264227284, true, routeComposable);
                T3.f_2 destinationBuilder4 = new T3.f_2((T3.e_2) navigatorProvider.b(S3.U_2.a_2.a(T3.e_2.class)), A9.J_2.a.b(PromotionItem.class), composableLambda4);
                destinationBuilder4.i = actionHandlerA;
                destinationBuilder4.j = navigationBuilderB;
                destinationBuilder4.k = multiNavFunctionC;
                destinationBuilder4.l = multiTransitionFunctionD;
                arrayList4.add(destinationBuilder4.a());
                return unit;
            case 4:
                androidx.fragment.app.H_2 transaction = (androidx.fragment.app.H_2) obj;
                int stableFlags = AppActivity.stable;
                A9.o_2.g(transaction, "$this$commitWithSlideAnimation");
                androidx.fragment.app.i_2 promotionListFragment = new PromotionListFragment();
                // target supplies promo_type as a String and argument promo_id as a Long; the new
                // fragment always gets show_back_button set to true.
                m9.m_2[] pairArr = {new m9.m_2<>("promo_type", (String) obj3), new m9.m_2<>("promo_id", (Long) obj2), new m9.m_2<>("show_back_button", Boolean.TRUE)};
                promotionListFragment.setArguments(g2.d_2.a(pairArr));
                transaction.f(2131362559, promotionListFragment, null);
                transaction.c(null);
                return unit;
            case 5:
                m0.B_2 LazyRow = (m0.B_2) obj;
                A9.o_2.g(LazyRow, "$this$LazyRow");
                List list2 = (List) obj3;
                int size = list2.size();
                ActionLambda actionLambda = new ActionLambda(4);
                OfferItemList offerItemList = new OfferItemList(list2, (z9.l_2) obj2);
                // The item count is the list size read once here, and OfferItemList draws each
                // item from the same list with the argument callback.
                m0.B_2.a(LazyRow, size, actionLambda, null, new L0.b_2(-1619707644, true, offerItemList), 4);
                return unit;
            case 6:
                NewsItemUIState.NewsEvent event = (NewsItemUIState.NewsEvent) obj;
                A9.o_2.g(event, "event");
                // ActionClick invokes target; CallPhone and HandleLink use argument as the Context
                // for dialing the number or opening the link.
                if (event.equals(NewsItemUIState.NewsEvent.ActionClick.instance)) {
                    ((z9.a_2) obj3).invoke();
                } else if (event instanceof NewsItemUIState.NewsEvent.CallPhone) {
                    IntentUtils.dialNumber((Context) obj2, ((NewsItemUIState.NewsEvent.CallPhone) event).phone, null);
                } else {
                    if (!(event instanceof NewsItemUIState.NewsEvent.HandleLink)) {
                        throw new m9.k();
                    }
                    IntentUtils.openUrlSafely((Context) obj2, ((NewsItemUIState.NewsEvent.HandleLink) event).uri);
                }
                return unit;
            case 7:
                DealCalculatorDialogState.DialogEvent event2 = (DealCalculatorDialogState.DialogEvent) obj;
                A9.o_2.g(event2, "event");
                // NavigateBack invokes target and NavigateNext invokes argument, two separate
                // callbacks.
                if (event2.equals(DealCalculatorDialogState.DialogEvent.NavigateBack.INSTANCE)) {
                    ((z9.a_2) obj3).invoke();
                } else {
                    if (!event2.equals(DealCalculatorDialogState.DialogEvent.NavigateNext.INSTANCE)) {
                        throw new m9.k();
                    }
                    ((z9.a_2) obj2).invoke();
                }
                return unit;
            case 8:
                Intent intentIntent = (Intent) obj;
                // The action scope of the NavControllerHostFragment argument is passed to S3.l_2.w
                // together with the target.
                String actionScope = ((NavControllerHostFragment) obj2).getActionScope();
                S3.l_2.w((S3.L_2) obj3, actionScope);
                return unit;
            case 9:
                Route route = (Route) obj;
                A9.o_2.g(route, "route");
                boolean zEquals = route.equals(Route.Inventory.INSTANCE);
                S3.l_2 navController2 = (S3.l_2) obj3;
                // Seven known routes map to fixed destinations, for example Route.Schedule to
                // GasStation and Route.AllEmployees to a new EmployeeList(null); any other route
                // goes to the NavGraphHandler argument.
                if (zEquals) {
                    S3.l_2.s(navController2, InventoryList.INSTANCE, null, 6);
                } else if (route.equals(Route.Reports.INSTANCE)) {
                    S3.l_2.s(navController2, EmployeeSurv.INSTANCE, null, 6);
                } else if (route.equals(Route.AllEmployees.INSTANCE)) {
                    S3.l_2.s(navController2, new EmployeeList(null), null, 6);
                } else if (route.equals(Route.DealCalculator.INSTANCE)) {
                    S3.l_2.s(navController2, DealCalculator.INSTANCE, null, 6);
                } else if (route.equals(Route.Schedule.INSTANCE)) {
                    S3.l_2.s(navController2, GasStation.INSTANCE, null, 6);
                } else if (route.equals(Route.BonusTransfer.INSTANCE)) {
                    S3.l_2.s(navController2, SendBonus.INSTANCE, null, 6);
                } else if (route.equals(Route.ParkingManagement.INSTANCE)) {
                    S3.l_2.s(navController2, EmployeeParkingList.INSTANCE, null, 6);
                } else {
                    ((NavGraphHandler) obj2).invoke(route);
                }
                return unit;
            default:
                EmployeeParkingPlaceUiState.Event event3 = (EmployeeParkingPlaceUiState.Event) obj;
                A9.o_2.g(event3, "event");
                // Dismiss invokes target, while NavigateNextEvent passes its fields to argument's
                // b in the order clientId, vehicleId, locationId, period, rate, place; the last
                // three are nullable Integers passed as they are.
                if (event3.equals(EmployeeParkingPlaceUiState.Event.Dismiss.instance)) {
                    ((z9.a_2) obj3).invoke();
                } else {
                    if (!(event3 instanceof EmployeeParkingPlaceUiState.Event.NavigateNextEvent)) {
                        throw new m9.k();
                    }
                    EmployeeParkingPlaceUiState.Event.NavigateNextEvent navigateNextEvent = (EmployeeParkingPlaceUiState.Event.NavigateNextEvent) event3;
                    Integer num = navigateNextEvent.period;
                    Integer num2 = navigateNextEvent.rate;
                    Integer num3 = navigateNextEvent.place;
                    ((z9.t_2) obj2).b(navigateNextEvent.clientId, navigateNextEvent.vehicleId, navigateNextEvent.locationId, num, num2, num3);
                }
                return unit;
        }
    }
}
