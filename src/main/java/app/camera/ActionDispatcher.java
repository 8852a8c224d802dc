/*
 * A single zero-argument callback bundles many unrelated actions and value suppliers, and the
 * integer kind chosen at construction selects one of them. invoke casts the stored target to the
 * type that branch expects, then either returns a computed value or performs a side effect and
 * returns Unit. Each kind must be paired with a target of the matching type, or the cast throws
 * ClassCastException. The branches cover lazy list and grid scroll positions, reads of fragment
 * arguments, back-stack navigation, the notification permission flow, document approval, and a
 * branch that clears stored PIN and profile data and then relaunches the activity.
 */
package app.camera;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Parcelable;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.bonus.RequestCallback;
import app.common.ActivityExtKt;
import app.common.EmployeeListRepository;
import app.common.IntentUtils;
import app.common.StringBuilderFactory;
import app.docs.DocumentFragment;
import app.gallery.GalleryFragment;
import app.insurance.ApproveFragment;
import app.model.Insurance;
import app.navigation.NavBackStackEntry2;
import app.navigation.NavController;
import app.navigation.NavController2;
import app.navigation.serialization.RouteIds;
import app.profile.settings.ProfileSettings;
import app.repository.ApiRequests;
import app.repository.PinSettings;
import app.repository.ProfileRepositoryImpl;
import testdrive.TestDriveFragment;
import app.ui.handlers.NotificationPermissionFragment;

import parsing.MutableState3;

public final class ActionDispatcher implements Function0 {

    /**
     * Selects the branch in invoke. Values 0 to 12 each have their own case, and any other value
     * falls to the document-approval branch.
     */
    public final int kind;

    /**
     * The one captured object. Its runtime type must fit kind: for example, a LazyGridState for
     * kind 0 or a NavController2 for kind 12.
     */
    public final Object target;

    public ActionDispatcher(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                // Takes the last visible cell, so the result is the index of the furthest cell
                // laid out on screen. With no visible cells, lastOrNull gives null and the method
                // returns -1.
                LazyGridItemInfo lastGridItem = CollectionsKt.lastOrNull(((LazyGridState) obj).getLayoutInfo().getVisibleItemsInfo());
                return Integer.valueOf(lastGridItem != null ? lastGridItem.getIndex() : -1);
            }
            case 1: {
                NotificationPermissionFragment permissionFragment = (NotificationPermissionFragment) obj;
                // Launches the notification permission request directly only on API 33 or higher
                // and only if it was never requested. After a first request, or on older releases,
                // the user is sent to the app settings screen and the fragment is dismissed.
                if (!permissionFragment.wasRequested() && Build.VERSION.SDK_INT >= 33) {
                    permissionFragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    Context context = permissionFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    IntentUtils.openAppSettings(context);
                    permissionFragment.dismiss();
                }
                return Unit.INSTANCE;
            }
            case 2:
                // A missing "index" argument yields 0. requireArguments throws if the fragment has
                // no arguments bundle at all.
                return Integer.valueOf(((GalleryFragment) obj).requireArguments().getInt("index", 0));
            case 3: {
                Parcelable parcelable = ((ApproveFragment) obj).requireArguments().getParcelable("insurance");
                // Fails with a null-pointer exception when the "insurance" parcelable is absent,
                // so the fragment must be created with it.
                Intrinsics.checkNotNull(parcelable);
                return (Insurance) parcelable;
            }
            case 4: {
                MutableState3 mutableState3 = (MutableState3) obj;
                // Flips the stored boolean. The current value must be a non-null Boolean, or
                // unboxing fails.
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 5:
                // Returns null when no "brands" value has been saved on this back-stack entry.
                return (String) ((NavBackStackEntry2) obj).getSavedStateHandle().get("brands");
            case 6:
                // The target must be a Context; the fixed document address is opened through
                // IntentUtils.
                IntentUtils.openUrl((Context) obj, "https://portal.example/lic_text/user_agreement.pdf");
                return Unit.INSTANCE;
            case 7: {
                BaseBundle arguments = ((TestDriveFragment) obj).getArguments();
                // Unlike the requireArguments branches, a fragment without arguments yields null
                // here instead of throwing.
                return arguments != null ? arguments.getString("testdrive_model") : null;
            }
            case 8:
                return Integer.valueOf(((List) obj).size());
            case 9: {
                NavController2 navController = (NavController) obj;
                // The flag is stored under create_delayed_payment on the payment_by_bonus entry
                // before the pop, so that entry's saved state carries it once it is on top again.
                // getBackStackEntry needs that entry to be on the stack.
                navController.getBackStackEntry("payment_by_bonus").getSavedStateHandle().set(Boolean.TRUE, "create_delayed_payment");
                NavController2.popBackStackTo(navController, "payment_by_bonus");
                return Unit.INSTANCE;
            }
            case 10: {
                // Creates the PinSettings singleton on demand, so clearing it never fails.
                // ProfileRepositoryImpl, by contrast, must already be initialized, or a
                // NullPointerException with a message is thrown before anything else is cleared.
                PinSettings pinSettings = PinSettings.instance;
                if (pinSettings == null) {
                    pinSettings = new PinSettings();
                    PinSettings.instance = pinSettings;
                }
                pinSettings.clear();
                ProfileRepositoryImpl profileRepository = ProfileRepositoryImpl.instance;
                if (profileRepository == null) {
                    throw new NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it");
                }
                profileRepository.clear();
                // The API session is dropped only after PIN and profile data are cleared. The
                // activity is relaunched last, with false as its flag.
                ApiRequests.setSession(null);
                FragmentActivity activity = (FragmentActivity) obj;
                Intrinsics.checkNotNull(activity);
                ActivityExtKt.relaunch(activity, false);
                return Unit.INSTANCE;
            }
            case 11: {
                // Same as kind 0, but for a LazyListState: the index of the last visible row, or
                // -1 when none is visible.
                LazyListItemInfo lastListItem = CollectionsKt.lastOrNull(((LazyListState) obj).getLayoutInfo().getVisibleItemsInfo());
                return Integer.valueOf(lastListItem != null ? lastListItem.getIndex() : -1);
            }
            case 12: {
                // The route id is derived from the ProfileSettings serializer. The graph must
                // contain a destination with that id, or an IllegalArgumentException naming the
                // route and the graph is thrown.
                int routeId = RouteIds.idOf(ProfileSettings.Companion.serializer());
                NavController2 navController = (NavController2) obj;
                if (NavController2.findDestination(navController.getGraph(), routeId, true, null) == null) {
                    StringBuilder builder = new StringBuilder("Destination with route ");
                    String message = StringBuilderFactory.appendRouteDetails(Reflection.factory, ProfileSettings.class, builder, " cannot be found in navigation graph ", navController);
                    throw new IllegalArgumentException(message.toString());
                }
                // Search the back stack from the top for the settings entry.
                List entries = (List) navController.backStack.entries.getValue();
                // Starting the iterator at size walks from the newest entry backwards, so the
                // topmost matching entry is found first. An empty list exits at once with found
                // set to null.
                ListIterator iterator = entries.listIterator(entries.size());
                Object found;
                do {
                    if (!iterator.hasPrevious()) {
                        found = null;
                        break;
                    }
                    found = iterator.previous();
                } while (((NavBackStackEntry2) found).destination.id != routeId);
                NavBackStackEntry2 entry = (NavBackStackEntry2) found;
                // With no ProfileSettings entry on the back stack, the message names the current
                // destination to show where navigation actually is.
                if (entry == null) {
                    String message = "No destination with route " + Reflection.factory.getOrCreateKotlinClass(ProfileSettings.class).getSimpleName()
                            + " is on the NavController's back stack. The current destination is " + navController.getCurrentDestination();
                    throw new IllegalArgumentException(message.toString());
                }
                // Marks the found entry through setEntryFlag before the stack is popped back to
                // it.
                EmployeeListRepository.setEntryFlag(entry, true);
                int popRouteId = RouteIds.idOf(ProfileSettings.Companion.serializer());
                if (NavController2.findDestination(navController.getGraph(), popRouteId, true, null) == null) {
                    StringBuilder builder = new StringBuilder("Destination with route ");
                    String message = StringBuilderFactory.appendRouteDetails(Reflection.factory, ProfileSettings.class, builder, " cannot be found in navigation graph ", navController);
                    throw new IllegalArgumentException(message.toString());
                }
                // The destination is checked again just before the pop, and the same route id is
                // passed with false as the second argument.
                navController.popBackStack(popRouteId, false);
                return Unit.INSTANCE;
            }
            default: {
                DocumentFragment documentFragment = (DocumentFragment) obj;
                String doc = documentFragment.doc;
                // doc is set late. Reading it before it is assigned throws
                // UninitializedPropertyAccessException, so no request is ever sent without a
                // document id.
                if (doc == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("doc");
                    throw null;
                }
                // The approval result is delivered to a RequestCallback that is bound to the same
                // fragment with kind 5.
                ApiRequests.approveDocument(doc, new RequestCallback(documentFragment, 5));
                return Unit.INSTANCE;
            }
        }
    }
}
