/*
 * Implements a one-argument function whose behaviour is chosen by caseIndex at construction, with
 * receiver holding the object that branch acts on. invoke casts both the argument and the receiver
 * to the types its branch expects, so a dispatcher must be built with the matching pair or the
 * cast fails at call time. Branches render type projections and map entries as strings, update
 * view-model state flows in retry loops, configure navigation arguments and fragment transactions,
 * and forward values to view models, fragments or an event handler; most return Unit.INSTANCE.
 */
package app.notification;

import app.model.RideCarModel;
import app.model.ZoneOutModel;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.Map;

import ru.zennetix.ui.main.AppActivity;

import animation.AnimatedValue;
import app.common.CommonUtilsKt;
import app.common.EmployeeListRepository;
import app.common.StateHolder;
import app.calculator.list.DealCalculatorListState;
import app.calculator.list.DealCalculatorListViewModel;
import app.catalog3.MotoCatalogItem;
import app.holder.GsonUtils;
import app.inventory.InventoryCodeViewModel;
import app.manager.review.ManagerListFragment;
import app.paging.PageState;
import app.ride.PermissionsFragment;
import app.ride.RideMovementFragment;
import app.ride.VinSearchFragment;
import app.vehicle.photos.VehicleConfirmationViewModel;
import base.NoWhenBranchException;
import base.Pair;
import base.UiHelperType;
import base.Unit;
import bundles.BundleBuilder;
import collections.ReadOnlyMap;
import employee.parking.EmployeeParkingListUIState;
import employee.parking.EmployeeParkingViewModel;
import feedback.EventHandler;
import flow.MutableStateFlow;
import functions.Function1;
import geometry.DensityScope;
import geometry.IntOffset;
import navigation.NavArgument2;
import navigation.NavArgumentBuilder;
import navigation.NavController;
import navigation.NavController2;
import navigation.NavType;
import payment.PaymentFragment;
import typesystem.ArgumentStruct;
import typesystem.TypeProjection;

public final class FunctionDispatcher implements Function1 {
    /**
     * Fixed at construction; values 0 to 12 select a named branch, and any other value falls to
     * the default StateHolder branch.
     */
    public final int caseIndex;
    /**
     * Object the chosen branch casts and acts on; its required type depends on caseIndex.
     */
    public final Object receiver;


    public FunctionDispatcher(Object receiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.caseIndex) {
            case 0:
                TypeProjection type = (TypeProjection) obj;
                String keyStr;

                Intrinsics.checkNotNullParameter(type, "it");
                ArgumentStruct argumentStruct = type.variance;
                // A missing variance marks a star projection, rendered as a bare asterisk.
                if (argumentStruct == null) {

                    keyStr = "*";
                } else {
                    String keyStr2 = String.valueOf(type.type);
                    // Prefixes the type's string form by variance: for a type printing as String,
                    // IN gives "in String", OUT gives "out String" and INVARIANT leaves it bare.
                    switch (argumentStruct) {
                        case INVARIANT:

                            keyStr = keyStr2;
                            break;
                        case IN:

                            keyStr = "in " + keyStr2;
                            break;
                        case OUT:
                            keyStr = "out " + keyStr2;
                            break;
                        default:

                            throw new NoWhenBranchException();
                    }
                }

                return keyStr;
            case 1: {
                PageState pagerState = (PageState) obj;
                EmployeeParkingViewModel viewModel = (EmployeeParkingViewModel) this.receiver;

                MutableStateFlow fourCode = viewModel.uiState;


                // Optimistic update: read the current state, build a copy with the new pager
                // state, and publish it only if no other writer replaced the state in between;
                // otherwise loop and rebuild from the fresh value.
                while (true) {
                    Object first_B = fourCode.getValue();
                    EmployeeParkingListUIState uiState = ((EmployeeParkingListUIState) first_B);
                    // The firework flag stays on if it was already set or a firework is pending,
                    // so a pending request is folded into the state rather than dropped.
                    Boolean mShowFireworkAnimation = ((boolean) (viewModel.pendingFirework || uiState.showFireworkAnimation));
                    Object first_2 = EmployeeParkingListUIState.copy(uiState, pagerState, null, 0, null, null, false, mShowFireworkAnimation, 126);
                    if (fourCode.compareAndSet(first_B, first_2)) {
                        // The pending flag is cleared only after the swap succeeds, so a retried
                        // iteration still sees it and no request is lost.
                        if (viewModel.pendingFirework) {
                            viewModel.setPendingFirework(false);
                        }
                        return Unit.INSTANCE;
                    }
                }
            }

            case 2:
                // Opens the scanner only for a true argument; false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    ((InventoryCodeViewModel) this.receiver).openScanner();
                }
                return Unit.INSTANCE;

            case 3:
                Intrinsics.checkNotNullParameter((DensityScope) obj, "$this$offset");
                // The animated float is truncated toward zero to an int x offset, with y fixed at
                // 0; for example, 12.7 becomes an offset of (12, 0).
                return new IntOffset(EmployeeListRepository.packIntOffset((int) ((Number) ((AnimatedValue) this.receiver).getValue()).floatValue(), 0));


            case 4:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Opens the catalog item for the given string with its boolean set to true.
                NavController2.navigateDefault((NavController) this.receiver, new MotoCatalogItem((String) obj, true), null, 6);
                return Unit.INSTANCE;

            case 5:
                FragmentTransaction fhh = (FragmentTransaction) obj;

                Intrinsics.checkNotNullParameter(fhh, "$this$commitWithSlideAnimation");
                int ContainerID = ((AppActivity) this.receiver).containerId;

                Fragment managerListFragment = new ManagerListFragment();


                Pair[] argsPairs = {
                        new Pair("show_back", true),
                        new Pair("show_work_with", true)
                };

                managerListFragment.setArguments(BundleBuilder.bundleOf(argsPairs));
                String callLabel = "ManagerListFragment";

                // Replacing and tagging the fragment in the activity's container, then adding the
                // transaction to the back stack, lets the back action restore the previous screen.
                fhh.replace(ContainerID, managerListFragment, callLabel);
                fhh.addToBackStack(null);
                return Unit.INSTANCE;

            case 6:
                if (((Boolean) obj).booleanValue()) {
                    ((VehicleConfirmationViewModel) this.receiver).showPickImageMessage();
                }
                return Unit.INSTANCE;

            case 7:

                // Configures a navigation argument as a string whose default is read from the
                // fragment's defaultValue when this builder runs; the present flag records that a
                // default was supplied.
                Intrinsics.checkNotNullParameter((NavArgumentBuilder) obj, "$this$navArgument");
                NavType<String> uRiType = NavType.stringType;
                NavArgument2.Builder store = ((NavArgumentBuilder) obj).builder;
                store.type = (NavType<Object>) (NavType) uRiType;
                PaymentFragment pFragment = (PaymentFragment) this.receiver;
                final Object flowEntry = pFragment.defaultValue.getValue();
                store.defaultValue = (String) flowEntry;
                store.defaultValuePresent = true;
                return Unit.INSTANCE;


            case 8:
                Intrinsics.checkNotNullParameter((Map.Entry) obj, "it");
                ReadOnlyMap map = (ReadOnlyMap) this.receiver;
                final String key = "(this Map)";
                StringBuilder firstStringBuilder = new StringBuilder();


                Object label1 = ((Map.Entry) obj).getKey();
                // Renders an entry as key=value, replacing a key or value that is the map itself
                // with "(this Map)" so the map is not rendered inside its own entry; for example,
                // key "a" mapped to the map prints a=(this Map).
                if (label1 == map) {
                    label1 = key;
                }
                StringBuilder strKey = firstStringBuilder.append(label1).append('=');
                Object value = ((Map.Entry) obj).getValue();

                if (value == map) {

                    value = key;
                }
                return strKey.append(value).toString();

            case 9:
                PageState pageState = (PageState) obj;
                DealCalculatorListViewModel viewModel = (DealCalculatorListViewModel) this.receiver;


                MutableStateFlow fourc = viewModel.state;



                while (true) {
                    Object norvaTixObj = fourc.getValue();
                    // Uses the same compare-and-set loop as the parking branch, here on the deal
                    // calculator state: the firework flag is kept or raised from the pending flag,
                    // and the pending flag is cleared only after the swap succeeds.
                    boolean showAnim = viewModel.pendingFirework || ((DealCalculatorListState) norvaTixObj).showFireworkAnimation;
                    Object setShowAnim = DealCalculatorListState.copy((DealCalculatorListState) norvaTixObj, pageState, 0, null, null, null, showAnim, 122);
                    if (fourc.compareAndSet(norvaTixObj, setShowAnim)) {

                        if (viewModel.pendingFirework) {
                            viewModel.setPendingFirework(false);
                        }
                        return Unit.INSTANCE;
                    }
                }

            case 10: {
                ZoneOutModel param = (ZoneOutModel) obj;
                Intrinsics.checkNotNullParameter(param, "it");

                // Navigates from the permissions fragment to the zone-out screen for the given
                // model.
                GsonUtils.findNavController((PermissionsFragment) this.receiver).navigateZoneOut(param);
                return Unit.INSTANCE;
            }

            case 11:
                RideCarModel param = (RideCarModel) obj;
                Intrinsics.checkNotNullParameter(param, "it");

                UiHelperType z = CommonUtilsKt.lazyCache;
                RideMovementFragment movementFragment = (RideMovementFragment) this.receiver;

                // Hides the keyboard and drops search focus before leaving for the ride car
                // screen.
                SearchView searchWindow = movementFragment.getBinding().searchView;
                FragmentActivity element;
                element = movementFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(element, "requireActivity(...)");


                CommonUtilsKt.hideSearchKeyboard(searchWindow, element);
                movementFragment.getBinding().searchView.clearFocus();
                GsonUtils.findNavController(movementFragment).navigateRideCar(param);
                return Unit.INSTANCE;

            case 12:
                String objStr = (String) obj;
                Intrinsics.checkNotNullParameter(objStr, "value");
                // Maps the selected label to a search type: exactly "VIN" gives 0 and any other
                // string gives 1; the search is then reset under the new type.
                int intVal = !objStr.equals("VIN") ? 1 : 0;
                VinSearchFragment vinSearchFragment = (VinSearchFragment) this.receiver;

                vinSearchFragment.searchType = intVal;
                vinSearchFragment.resetSearch();
                return Unit.INSTANCE;

            default:
                // Handles every other caseIndex: a StateHolder is claimed by setting loading, and
                // its source is sent to the handler only on that first claim.
                StateHolder stateObj = (StateHolder) obj;
                Intrinsics.checkNotNullParameter(stateObj, "it");

                Object holderObj = null;
                // If loading is already true nothing happens, so repeated calls do not resend the
                // source; a null source still sets loading but skips the handler.
                if (!stateObj.loading) {
                    stateObj.loading = true;
                    holderObj = stateObj.source;
                }

                if (holderObj != null) {
                    ((EventHandler) this.receiver).invoke(holderObj);
                }
                return Unit.INSTANCE;
        }
    }
}
