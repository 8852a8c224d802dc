/*
 * Bundles many small callbacks into one Kotlin one-argument function whose body is chosen by mode.
 * Four branches register destinations on a NavGraphBuilder, two hand an item count and a
 * composable item lambda to the receiver, one computes a packed offset from two states, and two
 * configure a FragmentTransaction. The constructor stores two untyped references, source and
 * target, and each branch casts them to the types it needs. The pair passed in must therefore
 * match the mode, and a mismatch only shows up as a ClassCastException when invoke runs.
 */
package app.actions;

import A0.r0_2;

import S3.L_2;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavGraphBuilder;

import app.blockpost.BarrierListItemContent;
import app.blockpost.BlockPostCardModel;
import app.blockpost.BlockPostListState;
import app.bonus.DispatchingAction;
import app.model.Car;
import app.catalog.ApplyCatalogFiltersAction;
import app.catalog.ApplyFilterSelectionAction;
import app.catalog.CatalogFragment;
import app.catalog.CatalogNavGraph;
import app.catalog3.NavBackAction;
import app.catalog.NavigateAction;
import app.catalog.NavigateOnLongAction;
import app.catalog.NavigateOnStringAction;
import app.catalog.NavigateToMotoItemAction;
import app.catalog.NavigateOnValueAction;
import app.catalog.PartsBackAction;
import app.catalog.PromotionBackAction;
import app.catalog.ResetCatalogAction;
import app.catalog.ResetFilterAction;
import app.common.ActivityExtKt;
import app.common.EmployeeListRepository;
import app.catalog3.ArrayItemAction;
import app.catalog3.ArrayItemHandler;
import app.filter.CatalogBackAction;
import app.filter.CatalogHostFragment;
import app.catalog3.CatalogNavGraphBuilder;
import app.catalog3.NavRestoreAction;
import app.catalog3.NavUpAction;
import app.filter.PromotionPopAction;
import app.catalog3.RetryAction;
import app.navhost.FragmentHost;
import app.insurance.TypeListFragment;
import ui.main.MainView;
import news.NewsItemsContent;
import news.NewsListUiState;
import catalog.favorite.NavAnimationsKt;
import app.profile.settings.ActivityActionFunction;
import app.profile.settings.DismissFunction;
import app.profile.settings.ProfileSettingsFragment;
import app.profile.settings.ProfileSettingsNavGraphKt;
import app.profile.settings.ShowAlertFunction;
import app.lambdas.PromotionNavigation;
import ui.service.CarServiceLauncher;
import ui.service.ConfirmAction;
import ui.service.IgnoredArgsAction;
import app.service.ListLauncher;
import ui.service.RefreshDialogAction;
import ui.service.RefreshFragmentAction;
import app.service.ReloadAction;
import ui.service.ServiceFragment;
import ui.service.ServiceNavigation;
import app.holder.GsonUtils;
import app.ui.request.VehicleDetailFragment;
import app.vehicle.list.VehicleListNavGraphKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m0.B_2;

import app.core2.Q0_2;

public final class NavGraphSetup implements Function1 {
    public NavGraphSetup(int mode, Object source, Object target) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    /**
     * Cast per mode: a MutableState in mode 0, BlockPostListState in 1, ServiceFragment in 2, the
     * object cast to L_2 in 3, 4 and the default branch, FragmentHost in 5 and 6, and
     * NewsListUiState in 7.
     */
    public final Object source;

    /**
     * Also cast per mode: a MutableState in 0, a Function2 in 1, the object cast to L_2 in 2, the
     * hosting fragment in 3, 4 and the default branch, the string stored under "vin" in 5, a Car
     * in 6 and a Function1 in 7.
     */
    public final Object target;

    // selects which of the bundled lambda bodies runs
    public final int mode;

    @Override
    public final Object invoke(Object obj) {
        int argMode = this.mode;

        // Modes 8 and above, and negative modes, all reach the default branch.
        switch (argMode) {
            case 0: {
                J1.b_2 $this$offset = (J1.b_2) obj;
                State sourceState = (MutableState) this.source;
                // Worked case for x: if V0.c_2.e gives 200 for the source value and the upper 32
                // bits of the target's packed value are 100, then finalXOffset is 200 - 100 / 2 =
                // 150. The cast to int happens before the halving.
                int anchorX = (int) V0.c_2.e(((V0.c_2) sourceState.getValue()).a);

                // The target's packed long is split: half of its upper 32 bits is subtracted for
                // x, and all of its lower 32 bits are subtracted for y, which starts from V0.c_2.f
                // of the source value.
                State targetState = (MutableState) this.target;
                int finalXOffset = anchorX - (int) (((J1.k) targetState.getValue()).a >> 32) / 2;

                // centred horizontally on the anchor and placed right above it
                long result = EmployeeListRepository.packOffset((int) $this$offset.q1(Q0_2.w(19)) / 2 + finalXOffset,
                        (int) V0.c_2.f(((V0.c_2) sourceState.getValue()).a)
                        - (int) (((J1.k) targetState.getValue()).a & 0xffffffffL));

                // Before packing, half of the receiver's q1 result for Q0_2.w(19) is added to x,
                // and the packed pair is returned wrapped in J1.h_2.
                return new J1.h_2(result);
            } case 1: {
                B_2 lazyColumn = (B_2) obj;
                BlockPostListState source = (BlockPostListState) this.source;
                List<BlockPostCardModel> items = source.items;
                // The item count is read once, and the same list reference is shared with r0_2 and
                // with the item content, so all three work from one list.
                int size = items.size();

                r0_2 blank = new r0_2(items, 1);
                Function2 targetObj = (Function2) this.target;

                BarrierListItemContent comp = new BarrierListItemContent(
                        items,
                        source,
                        targetObj
                );

                // The fixed integer is the key Compose uses for this composable lambda, and true
                // marks it as tracked. Each invoke builds a fresh lambda around a new
                // BarrierListItemContent.
                ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1091073711, true, comp);

                lazyColumn.f(size, null, blank, lambda);
                return Unit.INSTANCE;
            } case 2: {
                NavGraphBuilder $this$NavHost = (NavGraphBuilder) obj;

                Fragment source = (ServiceFragment) this.source;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch, like modes 3 and 4 and the default branch, may only run while
                // its fragment is attached.
                OnBackPressedDispatcher dispatcher = source.requireActivity().getOnBackPressedDispatcher();

                // Each action object is given two ints, an owner class, a receiver, a method name
                // and that method's JVM signature; here the receiver is the activity's back
                // dispatcher and the method is onBackPressed.
                RefreshDialogAction onBackRaw = new RefreshDialogAction(0, 0, OnBackPressedDispatcher.class, dispatcher, "onBackPressed", "onBackPressed()V");

                FragmentActivity newContext = source.requireActivity();

                RefreshFragmentAction onBackPressed = new RefreshFragmentAction(0, 1, ActivityExtKt.class, newContext, "navigateBack", "navigateBack(Landroidx/fragment/app/FragmentActivity;)V");

                L_2 targetObj = (L_2) this.target;

                // The same object from target is handed to the service destinations here and,
                // later, to the vehicle list graph.
                ListLauncher onGuidesClick = new ListLauncher(targetObj);

                DispatchingAction onPhoneClick = new DispatchingAction(source, 1);

                ServiceNavigation.addServiceDestinations($this$NavHost, targetObj, onBackRaw, onBackPressed, onGuidesClick, onPhoneClick);

                ReloadAction dereg = new ReloadAction(0, 8, L_2.class, targetObj, "popBackStack", "popBackStack()Z");

                // getMainView is given the fragment itself, and its result becomes the receiver
                // for the showArchiveCars action.
                MainView mainView = GsonUtils.getMainView(source);
                ConfirmAction profile = new ConfirmAction(0, 0, MainView.class, mainView, "showArchiveCars", "showArchiveCars()V");

                IgnoredArgsAction term = new IgnoredArgsAction();

                CarServiceLauncher broker = new CarServiceLauncher(targetObj);

                VehicleListNavGraphKt.addVehicleListGraph($this$NavHost, targetObj, dereg, profile, term, broker);
                return Unit.INSTANCE;
            } case 3: {
                NavGraphBuilder $this$NavHost = (NavGraphBuilder) obj;

                Fragment catalogFragment = (CatalogFragment) this.target;
                OnBackPressedDispatcher broadcaster = catalogFragment.requireActivity().getOnBackPressedDispatcher();

                ResetCatalogAction backToMcDonalds = new ResetCatalogAction(0, 0, OnBackPressedDispatcher.class, broadcaster, "onBackPressed", "onBackPressed()V");

                MainView catalogUpdater = GsonUtils.getMainView(catalogFragment);
                // The two ints here are 2 and 0 rather than the back actions' 0 and 0, and the
                // signature names a method that takes a String array and an int.
                ApplyCatalogFiltersAction catalogItemHandler = new ApplyCatalogFiltersAction(2, 0,
                        MainView.class, catalogUpdater,
                        "showGallery", "showGallery([Ljava/lang/String;I)V");

                L_2 navController = (L_2) this.source;
                // In this mode every navigate action gets 0 alongside the source object, whereas
                // mode 4 passes 1 or 2.
                NavigateAction promotionHandler = new NavigateAction(navController, 0);

                NavigateOnValueAction socialShareHandler = new NavigateOnValueAction(navController, 0);

                // Registration order here is catalog routes, nav graph, promotion routes, then
                // animated composables; mode 4 registers the nav graph before the catalog routes.
                CatalogNavGraph.registerCatalogRoutes($this$NavHost, navController, backToMcDonalds, catalogItemHandler, promotionHandler, socialShareHandler);

                // The dispatcher and the main view are fetched a second time, so the nav graph
                // gets its own action objects, separate from the ones given to
                // registerCatalogRoutes.
                OnBackPressedDispatcher filBr = catalogFragment.requireActivity().getOnBackPressedDispatcher();

                ResetFilterAction callbackComp = new ResetFilterAction(0, 0, OnBackPressedDispatcher.class, filBr, "onBackPressed", "onBackPressed()V");

                MainView fragUp = GsonUtils.getMainView(catalogFragment);
                ApplyFilterSelectionAction filItmHand = new ApplyFilterSelectionAction(2, 0, MainView.class, fragUp, "showGallery", "showGallery([Ljava/lang/String;I)V");

                NavBackAction buttonGroupComp = new NavBackAction(0, 8, L_2.class, navController, "popBackStack", "popBackStack()Z");

                CatalogNavGraphBuilder.buildNavGraph($this$NavHost, navController, callbackComp, filItmHand, buttonGroupComp);

                PromotionBackAction bmComp = new PromotionBackAction(0, 8, L_2.class, navController, "popBackStack", "popBackStack()Z");

                PromotionNavigation.addPromotionRoutes($this$NavHost, navController, bmComp);

                PartsBackAction partsNav = new PartsBackAction(0, 8, L_2.class, navController, "popBackStack", "popBackStack()Z");

                NavigateOnLongAction partsTrip = new NavigateOnLongAction(navController, 0);

                NavigateOnStringAction partsProm = new NavigateOnStringAction(navController, 0);

                NavigateToMotoItemAction partsTap = new NavigateToMotoItemAction(navController, 0);

                NavAnimationsKt.addAnimatedComposable($this$NavHost, partsNav, partsTrip, partsProm, partsTap);
                return Unit.INSTANCE;

            } case 4: {
                NavGraphBuilder $this$NavHost = (NavGraphBuilder) obj;

                // Makes the same set of registrations as mode 3, but for the CatalogHostFragment
                // held in target, using its activity and main view.
                Fragment partcat = (CatalogHostFragment) this.target;
                FragmentActivity linter;
                linter = partcat.requireActivity();
                CatalogBackAction ligma = new CatalogBackAction(0, 0,
                        OnBackPressedDispatcher.class,
                        linter.getOnBackPressedDispatcher(),
                        "onBackPressed",
                        "onBackPressed()V");

                MainView muser = GsonUtils.getMainView(partcat);
                ArrayItemAction sigma = new ArrayItemAction(
                        2, 0, MainView.class, muser,
                        "showGallery",
                        "showGallery([Ljava/lang/String;I)V"
                );

                L_2 captured = (L_2) this.source;

                    // Unlike mode 3, buildNavGraph receives a NavigateAction with 1 as its last
                    // argument instead of a popBackStack action.
                    CatalogNavGraphBuilder.buildNavGraph(
                $this$NavHost,
                captured,
                        ligma,
                        sigma,
                    new NavigateAction(captured, 1)
                );

                FragmentActivity activity = partcat.requireActivity();
                OnBackPressedDispatcher broadcastHelperComp = activity.getOnBackPressedDispatcher();

                RetryAction broadcastHelperCompCopy = new RetryAction(0, 0,
                        OnBackPressedDispatcher.class,
                        broadcastHelperComp,
                        "onBackPressed",
                        "onBackPressed()V");

                MainView mainView = GsonUtils.getMainView(partcat);

                ArrayItemHandler itemHandler = new ArrayItemHandler(
                        2, 0, MainView.class,
                        mainView,
                        "showGallery",
                        "showGallery([Ljava/lang/String;I)V"
                );

                NavUpAction backButton = new NavUpAction(0, 8, L_2.class, captured, "popBackStack", "popBackStack()Z");

                // Here registerCatalogRoutes gets a popBackStack action in the slot where mode 3
                // passes a NavigateAction.
                CatalogNavGraph.registerCatalogRoutes($this$NavHost, captured, broadcastHelperCompCopy, itemHandler, backButton, new NavigateOnValueAction(captured, 1));

                PromotionPopAction smartBackButton = new PromotionPopAction(0, 8, L_2.class, captured, "popBackStack", "popBackStack()Z");

                PromotionNavigation.addPromotionRoutes($this$NavHost, captured, smartBackButton);

                NavRestoreAction paymentButton = new NavRestoreAction(0, 8, L_2.class, captured, "popBackStack", "popBackStack()Z");

                NavigateOnLongAction tripButton = new NavigateOnLongAction(captured, 1);

                NavigateOnStringAction promoButton = new NavigateOnStringAction(captured, 2);

                NavigateToMotoItemAction tapButton = new NavigateToMotoItemAction(captured, 2);

                NavAnimationsKt.addAnimatedComposable($this$NavHost, paymentButton, tripButton, promoButton, tapButton);
                return Unit.INSTANCE;
            } case 5: {
                FragmentTransaction transaction = (FragmentTransaction) obj;

                // The value from getCurrentTab is used as the container view id that replace
                // targets.
                int containerId = ((FragmentHost) this.source).getCurrentTab();

                String vin = (String) this.target;
                Bundle localBundle = new Bundle();
                // A fresh Bundle is made for each transaction; putString accepts null, so a null
                // target is stored rather than rejected.
                localBundle.putString("vin", vin);

                Fragment detailFragment = new VehicleDetailFragment();
                detailFragment.setArguments(localBundle);

                // The same name serves as fragment tag and as back stack entry name, so the entry
                // can be found by tag or popped by that name.
                transaction.replace(containerId, detailFragment, "TransferCarsTransit");
                transaction.addToBackStack("TransferCarsTransit");
                return Unit.INSTANCE;
            } case 6: {
                FragmentTransaction transaction = (FragmentTransaction) obj;

                int method = ((FragmentHost) this.source).getCurrentTab();
                Fragment fragment = new TypeListFragment();
                Pair[] arguments = new Pair[1];

                Car car = (Car) this.target;
                arguments[0] = new Pair<>("insurance_car", car);

                // bundleOf throws IllegalArgumentException if Car is not a type a Bundle can hold,
                // such as a Parcelable or Serializable type.
                fragment.setArguments(BundleKt.bundleOf(arguments));
                transaction.replace(method, fragment, "InsuranceTypeListFragment");
                // As in mode 5, tag and back stack name are the same string. The transaction is
                // only configured here and is not committed.
                transaction.addToBackStack("InsuranceTypeListFragment");
                return Unit.INSTANCE;
            } case 7: {
                B_2 listLayoutRenderer = (B_2) obj;

                NewsListUiState source = (NewsListUiState) this.source;
                // The count comes from loadingState.items while NewsItemsContent gets the whole
                // state, so both read the items from the same state object.
                int size = source.loadingState.items.size();
                Function1 itemVisitor = (Function1) this.target;
                NewsItemsContent newsComp = new NewsItemsContent(source, itemVisitor);
                B_2.a(listLayoutRenderer, size,
                        null, null, new ComposableLambdaImpl(-115863925, true, newsComp), 6);

                return Unit.INSTANCE;
            } default: {
                NavGraphBuilder $this$NavHost = (NavGraphBuilder) obj;

                // Reached for mode 8 and for any other mode not listed; target must then be a
                // ProfileSettingsFragment, or the cast throws.
                Fragment target = (ProfileSettingsFragment) this.target;
                FragmentActivity baseComp = target.requireActivity();

                DismissFunction componentToDismiss = new DismissFunction(0, 0, OnBackPressedDispatcher.class, baseComp.getOnBackPressedDispatcher(), "onBackPressed", "onBackPressed()V");

                // Unlike the other actions, this one's receiver is the fragment itself, and its
                // signature takes a String.
                ShowAlertFunction authFunction = new ShowAlertFunction(1, 0, ProfileSettingsFragment.class, target, "navigateToAuthorization", "navigateToAuthorization(Ljava/lang/String;)V");

                FragmentActivity currentActivity = target.requireActivity();
                // The receiver is the activity, and the named method takes the activity and a
                // boolean.
                ActivityActionFunction displayNotificationFunction = new ActivityActionFunction(0, 1, ActivityExtKt.class, currentActivity, "navigateToLogin", "navigateToLogin(Landroid/app/Activity;Z)V");

                ProfileSettingsNavGraphKt.addProfileSettingsDestinations($this$NavHost, (L_2) this.source, componentToDismiss, authFunction, displayNotificationFunction);
                return Unit.INSTANCE;
            }
        }
    }
}
