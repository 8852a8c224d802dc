/*
 * One-argument callback that dispatches on kind across many screens. It submits an inventory sheet
 * result, applies new paging state to the car, moto and driveway-history view models, and builds
 * the catalog navigation graph. It also handles a keyboard action, opens manager-list and payment
 * fragments, forwards price-range and payment-field input, fills lazy columns for notifications
 * and employee blocks, and computes an IntOffset. owner and argument are captured per kind and
 * cast inside invoke, while input is whatever the caller supplies. Every state-flow update uses a
 * read, copy and compare-and-set loop.
 */
package inventory.sheet;

import app.notification.FunctionDispatcher;
import app.notification.Intrinsics;

import parsing.MutableState3;

import app.domain.CoverModel;
import app.domain.ParkingType;

import app.model.PayOrder;

import app.blockpost.DispatchLambda;

import app.navigation.NavGraphBuilder;
import app.navigation.NavController;

import app.input.PaymentHandler;
import app.input.ContactColors;

import app.flow.MutableStateFlow;

import ui.main.MainView;

import androidx.fragment.app.FragmentTransaction;

import androidx.lifecycle.S_2;

import catalog.TwoTextFieldModel;
import catalog.CatalogPriceRangeModel;

import app.lazylist.LazyScope;

import app.core.Pair;
import app.core.Unit;

import ru.zennetix.ui.main.AppActivity;

import app.keyboard.KeyboardActionScope;

import app.common.EmployeeListRepository;

import kotlinx.coroutines.BuildersKt;

import app.holder.GsonUtils;

import app.activity.OnBackPressedDispatcher;

import app.catalog3.CatalogNavGraphBuilder;

import app.catalog.CatalogNavGraph;
import app.catalog.NavigateOnStringAction;
import app.catalog.NavigateToMotoItemAction;

import catalog.favorite.ClearSessionAction;
import catalog.favorite.PermissionResultHandler;
import catalog.favorite.ReloadAction;
import catalog.favorite.RetryClearSessionAction;
import catalog.favorite.RequestPermissionsCallback;
import catalog.favorite.RefreshAction;
import catalog.favorite.ResumeAction;
import catalog.favorite.SsoFragment;
import catalog.favorite.NavAnimationsKt;

import app.navhost.FragmentHost;

import app.paging.PageState;
import app.paging.PagingController;
import app.paging.LoadMode;

import app.catalog2.CarCatalogUIState;
import app.catalog2.CarCatalogViewModel;
import app.catalog2.ProvidedValueFactory;

import catalog.moto.list.MotoCatalogUiState;
import catalog.moto.list.MotoCatalogViewModel;

import app.catalog.settings.RangeValueHandler;

import app.history.DrivewayHistoryState;
import app.history.DrivewayHistoryViewModel;

import app.screens.NotificationListUiState;
import app.screens.NotificationItemsContent;

import app.bonus.SwitchLambda;

import app.employees.ui.EmployeeMainUIState;
import app.employees.ui.LazyItemContent;

import app.unit.DensityScope;
import app.unit.IntOffset;
import app.unit.IntSize;

import app.geometry.OffsetUtils;

import app.manager.review.ManagerListFragment;

import app.compat.BundleUtils;

import payment.PaymentFragment;

import app.composable.ComposableLambda;

import app.functiontypes.Function0;
import app.functiontypes.Function1;
import app.functiontypes.Function2;

public final class ScreenActionHandler implements Function1 {
    /**
     * Chooses the branch; the values 0 to 11 each have their own case, and anything else,
     * including negative numbers, builds the employee block list.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ScreenActionHandler(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        // These are declared outside the switch because a variable declared inside a do body is
        // not visible in its while condition, where compareAndSet needs the last computed copy.
        MotoCatalogUiState motoCatalogUiState;
        MotoCatalogUiState motoCatalogUiStateCopy;
        CarCatalogUIState carCatalogUIStateCopy;
        DrivewayHistoryState drivewayHistoryState;
        DrivewayHistoryState drivewayHistoryStateCopy;
        InventorySheetState inventorySheetStateCopy;
        switch (this.kind) {
            case 0:
                String str = (String) input;
                InventorySheetViewModel inventorySheetViewModel = (InventorySheetViewModel) this.owner;
                // A null result dismisses instead of submitting; any non-null string, even an
                // empty one, goes on to be submitted.
                if (str == null) {
                    inventorySheetViewModel.dismissResult();
                } else {
                    MutableStateFlow mutableStateFlow = inventorySheetViewModel.state;
                    Object value;
                    // retry until the compare-and-set accepts the loading state
                    do {
                        // Each pass rereads the current value and rebuilds the copy from it, so a
                        // change made by another writer between the read and compareAndSet is kept
                        // rather than overwritten.
                        value = mutableStateFlow.getValue();
                        InventorySheetState inventorySheetState = (InventorySheetState) value;
                        inventorySheetStateCopy = InventorySheetState.copy(
                                inventorySheetState, PageState.copy(inventorySheetState.loadingState, true, false, null, 30), false, false, null, null, 0, 0, null, false, null, null, null, false, 14845);
                    } while (!mutableStateFlow.compareAndSet(value, inventorySheetStateCopy));
                    // SubmitAction gets the view model, the captured cover item and the entered
                    // string; it is launched only after the state swap has succeeded, so the
                    // updated state is already published when the coroutine starts.
                    BuildersKt.launch(S_2.a(inventorySheetViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitAction(inventorySheetViewModel, (CoverModel.CoverItem) this.argument, str, null));
                }
                return Unit.INSTANCE;
            case 1:
                PageState pageState4 = (PageState) input;
                CarCatalogViewModel carCatalogViewModel = (CarCatalogViewModel) this.owner;
                // This uses the same loop shape: the incoming page state is passed into the copy,
                // and the dialog field comes from PagingController.resultForMode for the captured
                // load mode, with ProvidedValueFactory case 0 as its factory.
                MutableStateFlow mutableStateFlow2 = carCatalogViewModel.stateFlow;
                Object value2;
                do {
                    value2 = mutableStateFlow2.getValue();
                    carCatalogUIStateCopy = CarCatalogUIState.copy(
                            (CarCatalogUIState) value2, pageState4, false, 0, null, null, null, null, null, (CarCatalogUIState.CarCatalogDialog) PagingController.resultForMode((LoadMode) this.argument, new ProvidedValueFactory(0)), false, 1534);
                } while (!mutableStateFlow2.compareAndSet(value2, carCatalogUIStateCopy));
                return Unit.INSTANCE;
            case 2:
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) input;
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                SsoFragment ssoFragment = (SsoFragment) this.argument;
                NavController navController = (NavController) this.owner;
                // Three graph sections are registered on the same builder and controller. The
                // first two each get a back-press action on the activity's
                // OnBackPressedDispatcher, showGallery bound to the fragment as a MainView, and
                // popBackStack on the controller. The third gets popBackStack plus three
                // navigation actions. requireActivity throws IllegalStateException if the fragment
                // is not attached.
                CatalogNavGraphBuilder.buildNavGraph(navGraphBuilder, navController, new ClearSessionAction(0, 0, OnBackPressedDispatcher.class, ssoFragment.requireActivity().getOnBackPressedDispatcher(), "onBackPressed", "onBackPressed()V"), new PermissionResultHandler(2, 0, MainView.class, GsonUtils.asMainView(ssoFragment), "showGallery", "showGallery([Ljava/lang/String;I)V"), new ReloadAction(0, 8, NavController.class, navController, "popBackStack", "popBackStack()Z"));
                CatalogNavGraph.registerCatalogRoutes(navGraphBuilder, navController, new RetryClearSessionAction(0, 0, OnBackPressedDispatcher.class, ssoFragment.requireActivity().getOnBackPressedDispatcher(), "onBackPressed", "onBackPressed()V"), new RequestPermissionsCallback(2, 0, MainView.class, GsonUtils.asMainView(ssoFragment), "showGallery", "showGallery([Ljava/lang/String;I)V"), new RefreshAction(0, 8, NavController.class, navController, "popBackStack", "popBackStack()Z"), new NavigateOnStringAction(navController, 1));
                NavAnimationsKt.addAnimatedComposable(navGraphBuilder, new ResumeAction(0, 8, NavController.class, navController, "popBackStack", "popBackStack()Z"), new NavigateToMotoItemAction(navController, 1), new DispatchLambda(navController, 3), new FunctionDispatcher(navController, 4));
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((KeyboardActionScope) input, "$this$KeyboardActions");
                ((Function0) this.owner).invoke();
                ((ContactColors) this.argument).clearFocus(false);
                return Unit.INSTANCE;
            case 4:
                // Like the other fragment cases, the current tab is read at invoke time and the
                // tag passed to f is reused as the back-stack name.
                FragmentTransaction fragmentTransaction = (FragmentTransaction) input;
                int i = AppActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragmentTransaction, "$this$commitWithSlideAnimation");
                int currentTab = ((FragmentHost) this.owner).getCurrentTab();
                String str2 = (String) this.argument;
                ManagerListFragment managerListFragment = new ManagerListFragment();
                // The manager string and a fixed source of "PUSH" become the fragment's arguments.
                managerListFragment.setArguments(BundleUtils.bundleOf(new Pair("manager", str2), new Pair("source", "PUSH")));
                fragmentTransaction.f(currentTab, managerListFragment, "ManagerListFragment");
                fragmentTransaction.addToBackStack("ManagerListFragment");
                return Unit.INSTANCE;
            case 5:
                FragmentTransaction fragmentTransaction2 = (FragmentTransaction) input;
                int i2 = AppActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragmentTransaction2, "$this$commitWithSlideAnimation");
                int currentTab2 = ((FragmentHost) this.owner).getCurrentTab();
                // The document id comes from the captured order's getIdzn, and the document type
                // is fixed to "SERVICE".
                String idzn = ((PayOrder) this.argument).getIdzn();
                ParkingType parkingType = ParkingType.PARKING;
                Intrinsics.checkNotNullParameter(idzn, "id");
                PaymentFragment paymentFragment = new PaymentFragment();
                paymentFragment.setArguments(BundleUtils.bundleOf(new Pair("doc_id", idzn), new Pair("doc_type", "SERVICE")));
                fragmentTransaction2.f(currentTab2, paymentFragment, "PaymentFragment");
                fragmentTransaction2.addToBackStack("PaymentFragment");
                return Unit.INSTANCE;
            case 6:
                PageState pageState5 = (PageState) input;
                MotoCatalogViewModel motoCatalogViewModel = (MotoCatalogViewModel) this.owner;
                // This is the same compare-and-set loop as for the car catalog, run over the moto
                // view model's uiState, with ProvidedValueFactory case 3 for the dialog.
                MutableStateFlow mutableStateFlow3 = motoCatalogViewModel.uiState;
                Object value3;
                do {
                    value3 = mutableStateFlow3.getValue();
                    motoCatalogUiState = (MotoCatalogUiState) value3;
                    motoCatalogUiStateCopy = MotoCatalogUiState.copy(
                            motoCatalogUiState, pageState5, 0, null, 0, null, null, null, null, null, (MotoCatalogUiState.Dialog) PagingController.resultForMode((LoadMode) this.argument, new ProvidedValueFactory(3)), false, false, 14334);
                } while (!mutableStateFlow3.compareAndSet(value3, motoCatalogUiStateCopy));
                return Unit.INSTANCE;
            case 7:
                ((RangeValueHandler) this.owner).invoke((Float) input, (CatalogPriceRangeModel) this.argument);
                return Unit.INSTANCE;
            case 8:
                PaymentHandler paymentHandler = (PaymentHandler) input;
                Intrinsics.checkNotNullParameter(paymentHandler, "it");
                // The owner callback receives the captured field model only while the handler
                // reports that it has not been handled; a handled one is dropped.
                if (!paymentHandler.isHandled()) {
                    ((Function1) this.owner).invoke((TwoTextFieldModel) this.argument);
                }
                return Unit.INSTANCE;
            case 9:
                PageState pageState6 = (PageState) input;
                DrivewayHistoryViewModel drivewayHistoryViewModel = (DrivewayHistoryViewModel) this.owner;
                // The same loop again, this time for driveway history, using ProvidedValueFactory
                // case 5.
                MutableStateFlow mutableStateFlow4 = drivewayHistoryViewModel.state;
                Object value4;
                do {
                    value4 = mutableStateFlow4.getValue();
                    drivewayHistoryState = (DrivewayHistoryState) value4;
                    drivewayHistoryStateCopy = DrivewayHistoryState.copy(
                            drivewayHistoryState, pageState6, null, false, (DrivewayHistoryState.Dialog) PagingController.resultForMode((LoadMode) this.argument, new ProvidedValueFactory(5)), null, 22);
                } while (!mutableStateFlow4.compareAndSet(value4, drivewayHistoryStateCopy));
                return Unit.INSTANCE;
            case 10:
                LazyScope lazyScope = (LazyScope) input;
                Intrinsics.checkNotNullParameter(lazyScope, "$this$PageLazyColumn");
                NotificationListUiState notificationListUiState = (NotificationListUiState) this.owner;
                // There is one item per notification in the loading state; SwitchLambda case 7
                // goes in as the second items argument, and NotificationItemsContent receives the
                // state and the captured callback.
                int size = notificationListUiState.loadingState.items.size();
                SwitchLambda switchLambda = new SwitchLambda(notificationListUiState, 7);
                Function1 function1 = (Function1) this.argument;
                LazyScope.items(lazyScope, size, switchLambda, null, new ComposableLambda(1041535731, true, new NotificationItemsContent(notificationListUiState, function1)), 4);
                return Unit.INSTANCE;
            case 11:
                DensityScope densityScope = (DensityScope) input;
                Intrinsics.checkNotNullParameter(densityScope, "$this$offset");
                // x is roundToPx(10) and y is the stored offset's y minus the height; if roundToPx
                // gives 25, the stored y is 400 and the height is 120, the packed offset holds x
                // 25 and y 280.
                int offsetPx = densityScope.roundToPx(10);
                MutableState3 mutableState3 = (MutableState3) this.owner;
                long offset = ((OffsetUtils) mutableState3.getValue()).packedValue;
                MutableState3 mutableState32 = (MutableState3) this.argument;
                // the low 32 bits of the packed size hold the height
                long packedOffset = EmployeeListRepository.packOffset(offsetPx, (int) OffsetUtils.getY(offset) - ((int) (((IntSize) mutableState32.getValue()).packedValue & 4294967295L)));
                return new IntOffset(packedOffset);
            default:
                LazyScope lazyScope2 = (LazyScope) input;
                Intrinsics.checkNotNullParameter(lazyScope2, "$this$LazyColumn");
                EmployeeMainUIState employeeMainUIState = (EmployeeMainUIState) this.owner;
                // There is one item per employee block; SwitchLambda case 9 is the second items
                // argument, and LazyItemContent receives the state and the captured two-argument
                // callback.
                int size2 = employeeMainUIState.blocks.size();
                SwitchLambda switchLambda2 = new SwitchLambda(employeeMainUIState, 9);
                Function2 function2 = (Function2) this.argument;
                LazyScope.items(lazyScope2, size2, switchLambda2, null, new ComposableLambda(558467368, true, new LazyItemContent(employeeMainUIState, function2)), 4);
                return Unit.INSTANCE;
        }
    }
}
