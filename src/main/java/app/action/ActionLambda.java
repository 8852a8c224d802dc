/*
 * Packs several unrelated one-argument callbacks into one Function1. The constructor stores a kind
 * code and two captured objects, and invoke switches on kind, casting the captured objects and the
 * argument to the types that branch expects. The branches route a parking submit event, update a
 * promotion list state flow, build navigation graphs, fill a paged column, commit fragment
 * transactions, forward a page index, set one of two states, or register a shake listener.
 * Instances share no state. A kind paired with objects of the wrong types fails with
 * ClassCastException at the first cast.
 */
package app.action;

import A9.G_2;
import A9.H_2;
import A9.Intrinsics;

import D0.DisposableEffectScope;
import D0.q0_2;

import S3.NavController;
import S3.NavGraphBuilder;

import Xa.MutableStateFlow;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.navhost.FragmentHost;
import ui.bonus.adding.AddBonusFragment;
import ui.bonus.adding.AddBonusNavGraph;
import app.bonus.BonusActions;
import app.bonus.BonusBackPressedReference;
import app.bonus.BonusNavigateToMainReference;
import app.bonus.RefLambda;
import catalog.favorite.SsoFragment;
import app.common.ActivityExtKt;
import app.common.ShakeListener;
import app.common.ShakeListenerDisposable;
import app.domain.CatalogSection;
import app.review.ViewEventHandler;
import app.ext.FragmentExtKt;
import app.insurance.InsuranceDetailFragment;
import ui.inventory.list.InventoryListItems;
import ui.inventory.list.InventoryListUiState;
import app.lambdas.ConstantProvider;
import app.lambdas.PromotionListUiState;
import app.lambdas.PromotionListViewModel;
import app.model.InsuranceHistory;
import app.nav.NavControllerAction;
import app.paging.LoadMode;
import app.paging.LoadModes;
import app.paging.PageState;
import ui.service.ServiceNavigation;
import app.ui.handlers.ValueProvider;
import app.parking.screen.PopBackStackReference;
import app.vehicle.ServiceDestinationAction;
import app.vehicle.ShowGalleryReference;
import app.vehicle.ShowInsuranceHistoryReference;
import app.vehicle.ShowInsuranceTypesReference;
import app.vehicle.ShowServiceHistoryReference;
import app.vehicle.VehicleBackPressedReference;
import app.parking.screen.VehicleItemFragment;
import app.vehicle.VehicleItemNavigations;

import d.OnBackPressedDispatcher;

import m0.B_2;

import m9.NoWhenBranchMatchedException;
import m9.Pair;
import m9.Unit;

import ru.zennetix.ui.main.AppActivity;

import ui.main.MainView;

import z9.Function0;
import z9.Function1;
import z9.Function2;

/**
 * kind picks the branch in invoke, and the types of firstArg and secondArg depend entirely on that
 * kind.
 */
public final class ActionLambda implements Function1 {
   public final int kind;
   public final Object firstArg;
   public final Object secondArg;

   public ActionLambda(int kind, Object firstArg, Object secondArg) {
      this.kind = kind;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   /**
    * Builds the shake-detection callback with kind 9, which reaches the default branch. The
    * callback is stored in firstArg and the context in secondArg, the reverse of the parameter
    * order.
    */
   public ActionLambda(Context context, Function0 callback) {
      this.kind = 9;
      this.secondArg = context;
      this.firstArg = callback;
   }

   @Override
   public final Object invoke(Object value) {
      Object firstArg = this.firstArg;
      Object secondArg = this.secondArg;
      // Every kind not matched by a case, including 9, falls to the default branch.
      switch(this.kind) {
         case 0: {
            ParkingSubmitState.UiEvent event = (ParkingSubmitState.UiEvent)value;
            Intrinsics.checkNotNullParameter(event, "event");
            // Equality with the singleton back event runs firstArg and a NavigateNextEvent runs
            // secondArg. Any other event subtype throws NoWhenBranchMatchedException instead of
            // being ignored.
            if (event.equals(ParkingSubmitState.UiEvent.NavigateBackEvent.INSTANCE)) {
               ((Function0)firstArg).invoke();
            } else {
               if (!(event instanceof ParkingSubmitState.UiEvent.NavigateNextEvent)) {
                  throw new NoWhenBranchMatchedException();
               }

               ((Function0)secondArg).invoke();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            PageState state = (PageState)value;
            MutableStateFlow stateFlow = ((PromotionListViewModel)firstArg).stateFlow;

            // Retries until the state update is applied atomically.
            while(true) {
               Object current = stateFlow.getValue();
               PromotionListUiState currentState = (PromotionListUiState)current;
               ConstantProvider provider = new ConstantProvider(0);
               // compareAndSet succeeds only if no other writer replaced the value after getValue.
               // On failure the loop rereads and rebuilds the copy, so the new page state and the
               // result derived from the LoadMode in secondArg land on the latest state without
               // discarding a concurrent update.
               if (stateFlow.compareAndSet(current, PromotionListUiState.copy$default(currentState, state, 0, false, null, (PromotionListUiState.Result)LoadModes.resultForMode((LoadMode)secondArg, provider), null, false, false, 990))) {
                  return Unit.INSTANCE;
               }
            }
         }
         case 2: {
            NavGraphBuilder builder = (NavGraphBuilder)value;
            Intrinsics.checkNotNullParameter(builder, "$this$NavHost");
            Class<OnBackPressedDispatcher> dispatcherClass = OnBackPressedDispatcher.class;
            Fragment fragment = (AddBonusFragment)firstArg;
            // Back presses go to the host activity's dispatcher, so the fragment must be attached
            // when this runs; requireActivity throws otherwise.
            OnBackPressedDispatcher dispatcher = fragment.requireActivity().getOnBackPressedDispatcher();
            BonusBackPressedReference onBack = new BonusBackPressedReference(0, 0, dispatcherClass, dispatcher, "onBackPressed", "onBackPressed()V");
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            Class<ActivityExtKt> extClass = ActivityExtKt.class;
            BonusNavigateToMainReference navigateToMain = new BonusNavigateToMainReference(0, 1, extClass, activity, "navigateToMain", "navigateToMain(Landroidx/fragment/app/FragmentActivity;)V");
            ValueProvider valueProvider = new ValueProvider(1);
            NavController navController = (NavController)secondArg;
            // The graph receives the NavController from secondArg, the back-press and
            // navigate-to-main references built above, and a RefLambda wrapping the same
            // controller.
            AddBonusNavGraph.addDestinations(builder, navController, onBack, valueProvider, new RefLambda(navController, 0), navigateToMain);
            return Unit.INSTANCE;
         }
         case 3: {
            B_2 scope = (B_2)value;
            Intrinsics.checkNotNullParameter(scope, "$this$PageLazyColumn");
            InventoryListUiState uiState = (InventoryListUiState)firstArg;
            // The count passed on is the size of the loaded item list. The key provider and the
            // item content both capture the same uiState, so they read the same list; an empty
            // list gives a count of zero.
            int itemCount = uiState.loadingState.items.size();
            ViewEventHandler keyProvider = new ViewEventHandler(uiState, 2);
            Function1 onItemClick = (Function1)secondArg;
            InventoryListItems itemContent = new InventoryListItems(uiState, onItemClick);
            B_2.a(scope, itemCount, keyProvider, null, new L0.b_2(-802616133, true, itemContent), 4);
            return Unit.INSTANCE;
         }
         case 4: {
            FragmentTransaction transaction = (FragmentTransaction)value;
            int initialState = AppActivity.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
            // The container is the host's current tab, so the favorite screen replaces whatever
            // that tab shows. The fragment and its back-stack entry share one tag, so back
            // navigation restores the previous content.
            int containerId = ((FragmentHost)firstArg).getCurrentTab();
            Pair[] arguments = new Pair[1];
            CatalogSection section = (CatalogSection)secondArg;
            Fragment fragment = new SsoFragment();
            String sectionName = section.name();
            // The section is stored by its enum constant name, not its ordinal, so the receiver
            // must look it up by name.
            arguments[0] = new Pair<>("ru.zennetix.catalog.favorite.type", sectionName);
            fragment.setArguments(g2.d_2.a(arguments));
            transaction.replace(containerId, fragment, "CatalogFavoriteFragment");
            transaction.addToBackStack("CatalogFavoriteFragment");
            return Unit.INSTANCE;
         }
         case 5: {
            FragmentTransaction transaction = (FragmentTransaction)value;
            int initialState = AppActivity.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
            int containerId = ((FragmentHost)firstArg).getCurrentTab();
            InsuranceHistory item = (InsuranceHistory)secondArg;
            // A null history item fails here, before any fragment or bundle is built.
            Intrinsics.checkNotNullParameter(item, "item");
            Bundle bundle = new Bundle();
            Fragment fragment = new InsuranceDetailFragment();
            bundle.putParcelable("item", item);
            fragment.setArguments(bundle);
            // Follows the same pattern as the favorite branch: replace the current tab's container
            // and push a back-stack entry tagged like the fragment.
            transaction.replace(containerId, fragment, "InsuranceFull");
            transaction.addToBackStack("InsuranceFull");
            return Unit.INSTANCE;
         }
         case 6: {
            Integer page = (Integer)value;
            // Unboxing throws NullPointerException for a null page before the callback runs.
            page.intValue();
            // The callback gets the value of secondArg's j() as its first argument and the
            // incoming page as its second.
            Integer currentPage = ((p0.b_2)secondArg).j();
            ((Function2)firstArg).invoke(currentPage, page);
            return Unit.INSTANCE;
         }
         case 7:
            // Neither path toggles a single state: true sets firstArg's state to true, false sets
            // secondArg's state to true, and neither resets the other. A null Boolean throws on
            // unboxing.
            if ((Boolean)value) {
               q0_2 firstState = (q0_2)firstArg;
               Boolean enabled = true;
               firstState.setValue(enabled);
            } else {
               q0_2 secondState = (q0_2)secondArg;
               Boolean enabled = true;
               secondState.setValue(enabled);
            }

            return Unit.INSTANCE;
         case 8: {
            NavGraphBuilder builder = (NavGraphBuilder)value;
            Intrinsics.checkNotNullParameter(builder, "$this$NavHost");
            Class<OnBackPressedDispatcher> dispatcherClass = OnBackPressedDispatcher.class;
            Fragment fragment = (VehicleItemFragment)secondArg;
            OnBackPressedDispatcher dispatcher = fragment.requireActivity().getOnBackPressedDispatcher();
            VehicleBackPressedReference onBack = new VehicleBackPressedReference(0, 0, dispatcherClass, dispatcher, "onBackPressed", "onBackPressed()V");
            NavController navController = (NavController)firstArg;
            NavControllerAction navAction = new NavControllerAction(navController, 6);
            Class<MainView> typesClass = MainView.class;
            // Each screen-opening reference is bound to the MainView that FragmentExtKt.mainView
            // returns for this fragment, so those screens open through that view rather than this
            // NavController.
            MainView typesView = FragmentExtKt.mainView(fragment);
            ShowInsuranceTypesReference showInsuranceTypes = new ShowInsuranceTypesReference(1, 0, typesClass, typesView, "showInsuranceTypes", "showInsuranceTypes(Lru/zennetix/model/Car;)V");
            Class<MainView> insuranceHistoryClass = MainView.class;
            MainView insuranceHistoryView = FragmentExtKt.mainView(fragment);
            ShowInsuranceHistoryReference showInsuranceHistory = new ShowInsuranceHistoryReference(1, 0, insuranceHistoryClass, insuranceHistoryView, "showInsuranceHistory", "showInsuranceHistory(Ljava/lang/String;)V");
            Class<MainView> serviceHistoryClass = MainView.class;
            MainView serviceHistoryView = FragmentExtKt.mainView(fragment);
            ShowServiceHistoryReference showServiceHistory = new ShowServiceHistoryReference(1, 0, serviceHistoryClass, serviceHistoryView, "showServiceHistory", "showServiceHistory(Ljava/lang/String;)V");
            Class<MainView> galleryClass = MainView.class;
            MainView galleryView = FragmentExtKt.mainView(fragment);
            // Vehicle item screens and service screens are registered on the same builder with the
            // same NavController, so they share one graph and one back stack.
            VehicleItemNavigations.registerVehicleItemScreens(builder, navController, onBack, navAction, showInsuranceTypes, showInsuranceHistory, showServiceHistory, new ShowGalleryReference(2, 0, galleryClass, galleryView, "showGallery", "showGallery([Ljava/lang/String;I)V"));
            Class<NavController> navControllerClass = NavController.class;
            // Back in the service screens pops the NavController's back stack, while the vehicle
            // screens above send back presses to the activity dispatcher.
            ServiceNavigation.addServiceDestinations(builder, navController, new PopBackStackReference(0, 8, navControllerClass, navController, "popBackStack", "popBackStack()Z"), new RefLambda(navController, 1), new ServiceDestinationAction(), new BonusActions(4));
            return Unit.INSTANCE;
         }
         default: {
            // Runs when the disposable effect starts. The returned ShakeListenerDisposable holds
            // the manager and the listener, so the effect's dispose step has both to work with.
            Intrinsics.checkNotNullParameter((DisposableEffectScope)value, "$this$DisposableEffect");
            H_2 clickThrottle = new H_2();
            G_2 intRef = new G_2();
            Object dataObject = ((Context)secondArg).getSystemService("sensor");
            SensorManager manager;
            // If getSystemService returns null or another type, manager stays null, the listener
            // is never registered, and the disposable receives a null manager.
            if (dataObject instanceof SensorManager) {
               manager = (SensorManager)dataObject;
            } else {
               manager = null;
            }

            Function0 onAction = (Function0)firstArg;
            // The listener gets new H_2 and G_2 instances on every run of the effect, so nothing
            // they hold carries over from an earlier run.
            ShakeListener listener = new ShakeListener(clickThrottle, intRef, onAction);
            if (manager != null) {
               manager.registerListener(listener, manager.getDefaultSensor(1), 3);
            }

            return new ShakeListenerDisposable(manager, listener);
         }
      }
   }
}
