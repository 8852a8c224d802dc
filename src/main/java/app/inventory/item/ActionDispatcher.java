/*
 * Works as one Function1 callback whose behaviour is set by the selector given at construction;
 * the two Object fields are cast inside each branch to the types that branch needs. Branch 0 turns
 * a Boolean into a GPS dialog or a reject-with-comment dialog on the inventory item state, or
 * clears a flag. Branches 1, 4 and 5 fill in a fragment transaction or a navigation graph.
 * Branches 3 and 6 react to a vehicle-photo text and a payment result, and the rest pass events to
 * stored callbacks. A field of the wrong type for the selector only fails, with a
 * ClassCastException, when invoke reaches that branch.
 */
package app.inventory.item;

import D0.q0_2;

import S3.J_2;
import S3.L_2;

import Xa.d0_2;

import androidx.fragment.app.H_2;
import androidx.lifecycle.S_2;

import archive.ShowArchiveLambda;

import app.service.booking.UpcomingCarServiceFragment;

import callbacks.CommentAction;

import app.camera.ActionRunner;
import camera.PaymentResultCallback;

import app.colleague.BirthdayDialogFragment;
import app.colleague.PermissionsResultAdapter;

import app.common.OrderAction;

import domain.CoverItemDetails;
import app.domain.CoverModel;
import app.domain.PaymentRequest;

import employee.EmployeeNavHelper;

import entries.ListEntry;

import app.inventory3.DetailRowKt;
import app.inventory3.ItemDetailsDialogModel;
import app.inventory3.NomenclatureModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.main.MainView;

import app.model.User;

import app.navhost.FragmentHost;

import app.ui.parking.EmployeeParkingPeriodUiState;

import app.profile2.EditProfileDataDialogUiState;

import app.repository.ApiRequests;

import ru.zennetix.ui.main.AppActivity;

import spay.sdk.api.MerchantError;
import spay.sdk.api.PaymentResult;

import app.ui.screens.InventoryItem;

import app.holder.GsonUtils;

import app.vehicle.list.CompletionFunction;
import vehiclelist.LoadListLambda;
import app.vehicle.list.ReloadFunction;
import app.vehicle.list.VehicleListFragment;
import app.vehicle.list.VehicleListNavGraphKt;

import vehiclephoto.VehiclePhotoLoader;
import vehiclephoto.VehiclePhotoState;
import vehiclephoto.VehiclePhotoViewModel;

/**
 * Build it with a selector from 0 to 7 for the numbered branches; any other value, negative ones
 * included, reaches the parking-event branch.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Picks the branch in invoke and never changes after construction.
     */
    public final int selector;
    /**
     * Its type depends on the selector: InventoryItemViewModel for 0, FragmentHost for 1,
     * Function2 for 2, VehiclePhotoViewModel for 3, VehicleListFragment for 4, L_2 for 5,
     * PaymentResultCallback for 6, EditProfileDataDialogUiState for 7 and Function0 otherwise.
     */
    public final Object viewModel;
    /**
     * Its type also depends on the selector: q0_2 for 0 and 3, the service id String for 1,
     * ListEntry for 2, L_2 for 4, BirthdayDialogFragment for 5, ApiPaymentData for 6, Function1
     * for 7 and z9.r_2 otherwise.
     */
    public final Object stateHolder;

    /**
     * General constructor; the caller must pair the selector with field values of the types that
     * branch casts to.
     */
    public ActionDispatcher(int selector, Object viewModel, Object stateHolder) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object event) {
        Object stateHolder1 = this.stateHolder;
        Object viewModel1 = this.viewModel;

        switch (this.selector) {
            case 0: {
                Boolean flag = (Boolean) event;

                // Unboxing throws NullPointerException for a null event; true opens a dialog on
                // the item screen, and false only writes false to the q0_2 flag.
                if (flag) {

                    InventoryItemViewModel vm = (InventoryItemViewModel) viewModel1;

                    // With GPS off the GPS dialog is shown; otherwise the reject-with-comment
                    // dialog is built.
                    if (!vm.gpsEnabled) {

                        d0_2 flow = vm.state;
                        Object current, updatedValue;

                        // Each pass rebuilds the new state from a freshly read value, and the loop
                        // repeats until h returns true for that value and its copy.
                        do {
                            current = flow.getValue();
                            InventoryItemUiState state = (InventoryItemUiState) current;

                            // The dialog argument gets the GPS dialog singleton; the other
                            // arguments and the trailing constant are passed as they stand.
                            updatedValue = InventoryItemUiState.copy(
                                    state,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    0,
                                    null,
                                    InventoryItemUiState.InventoryItemDialog.InventoryItemGpsDialog.INSTANCE,
                                    false,
                                    6143
                            );

                        } while (!flow.h(current, updatedValue));
                    } else {

                        d0_2 flow = vm.state;
                        Object current, updatedValue;

                        do {
                            current = flow.getValue();
                            InventoryItemUiState state = (InventoryItemUiState) current;
                            InventoryItem item = vm.args;

                            String itemId = item.id;
                            String name = ((InventoryItemUiState) flow.getValue()).name;

                            CoverItemDetails itemDetails = vm.item;
                            // Throws NullPointerException when the view model has no item, so this
                            // path needs the item already loaded.
                            Intrinsics.checkNotNull(itemDetails);
                            CoverModel.CoverItem coverItem = itemDetails.coverItem;

                            NomenclatureModel nomenclature =
                                    new NomenclatureModel(
                                            coverItem.nomenclatureId,
                                            coverItem.nomenclatureName
                                    );

                            User currentUser = ApiRequests.currentUser;

                            // With no current user, or a null name, userName falls back to "";
                            // userPhone is read the same way below but stays null in that case.
                            String userName = currentUser != null
                                    ? currentUser.getName()
                                    : null;

                            if (userName == null)
                                userName = "";

                            User phoneUser = ApiRequests.currentUser;

                            String userPhone = phoneUser != null
                                    ? phoneUser.getPhone()
                                    : null;

                            // Binds the dialog's submit to onRejectWithComment(String) on this
                            // view model; the trailing numbers are passed as they stand.
                            CommentAction onSubmit =
                                    new CommentAction(
                                            1,
                                            vm,
                                            InventoryItemViewModel.class,
                                            "onRejectWithComment",
                                            "onRejectWithComment(Ljava/lang/String;)V",
                                            0,
                                            3
                                    );

                            // The dialog shows the status text for DEFICIT; the matching submit
                            // path in SubmitFlowDispatcher uses PROCESSED.
                            int statusRes = DetailRowKt.statusTextRes(CoverModel.CoverItem.TaskItemStatus.DEFICIT);

                            n9.x_2 photos = n9.x_2.a;

                            ItemDetailsDialogModel details =
                                    new ItemDetailsDialogModel(
                                            itemId,
                                            name,
                                            null,
                                            nomenclature,
                                            userPhone,
                                            userName,
                                            statusRes,
                                            null,
                                            photos,
                                            onSubmit,
                                            null,
                                            5124
                                    );

                            // Same copy as in the GPS case, but the dialog argument wraps the
                            // details model just built in a submit dialog.
                            updatedValue = InventoryItemUiState.copy(
                                    state,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    0,
                                    null,
                                    new InventoryItemUiState.InventoryItemDialog.InventoryItemSubmitDialog(details),
                                    false,
                                    6143
                            );

                        } while (!flow.h(current, updatedValue));
                    }

                } else if (!flag) {
                    ((q0_2) stateHolder1).setValue(Boolean.FALSE);
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                return Unit.INSTANCE;
            }

            // Opens UpcomingCarServiceFragment in the current tab's container; the event is the
            // transaction, viewModel the FragmentHost and stateHolder the service id.
            case 1: {
                H_2 transaction = (H_2) event;
                int animation = AppActivity.INITIAL_STATE;

                Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");

                int container = ((FragmentHost) viewModel1).getCurrentTab();

                Pair[] pairs = new Pair[1];

                String serviceId = (String) stateHolder1;
                // Throws if no service id was stored, before any fragment is created.
                Intrinsics.checkNotNullParameter(serviceId, "id");

                androidx.fragment.app.i_2 fragment = new UpcomingCarServiceFragment();
                // The id reaches the fragment under the key "upcoming_service_id".
                pairs[0] = new Pair("upcoming_service_id", serviceId);

                fragment.setArguments(g2.d_2.a(pairs));

                // f receives the container from getCurrentTab, the fragment and a tag, and c then
                // receives the same tag string.
                transaction.f(container, fragment, "UpcomingCarServiceFragment");
                transaction.c("UpcomingCarServiceFragment");

                return Unit.INSTANCE;
            }

            // Hands the entered text together with the stored ListEntry to the Function2 held in
            // viewModel.
            case 2: {
                String text = (String) event;

                // A null text throws here, so the callback is never reached with null.
                Intrinsics.checkNotNullParameter(text, "it");

                Function2 callback = (Function2) viewModel1;
                ListEntry entry = (ListEntry) stateHolder1;

                callback.invoke(text, entry);

                return Unit.INSTANCE;
            }

            // Handles a text for the vehicle-photo screen: clears the flag, stores the text in the
            // photo state and starts the loader.
            case 3: {
                String text = (String) event;
                Intrinsics.checkNotNullParameter(text, "it");

                ((q0_2) stateHolder1).setValue(Boolean.FALSE);

                // Runs after the q0_2 flag is set to false, so the flag drops before the photo
                // state changes.
                VehiclePhotoViewModel vm = (VehiclePhotoViewModel) viewModel1;
                d0_2 flow = vm.uiState;

                Object current, updatedValue;

                // Same retry loop as in branch 0; the copy sets the first flag to true, stores the
                // text and puts "" in the fourth argument.
                do {
                    current = flow.getValue();
                    VehiclePhotoState state = (VehiclePhotoState) current;

                    updatedValue = VehiclePhotoState.copy(
                            state,
                            true,
                            text,
                            null,
                            "",
                            false,
                            null,
                            52
                    );

                } while (!flow.h(current, updatedValue));

                // The loader is passed to Ua.f_2.e only after the state loop has succeeded, so the
                // new state is already in place when it starts.
                Ua.f_2.e(
                        S_2.a(vm),
                        null,
                        new VehiclePhotoLoader(vm, null),
                        3
                );

                return Unit.INSTANCE;
            }

            // Builds the vehicle-list graph inside a NavHost builder; here viewModel holds the
            // fragment and stateHolder the L_2.
            case 4: {
                J_2 builder = (J_2) event;

                Intrinsics.checkNotNullParameter(builder, "$this$NavHost");

                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                d.w_2 dispatcher =
                        ((VehicleListFragment) viewModel1)
                                .requireActivity()
                                .getOnBackPressedDispatcher();

                // Function reference to onBackPressed on the activity's back-press dispatcher.
                CompletionFunction backAction =
                        new CompletionFunction(
                                0,
                                0,
                                d.w_2.class,
                                dispatcher,
                                "onBackPressed",
                                "onBackPressed()V"
                        );

                // Function reference to showArchiveCars on the MainView that GsonUtils.mainView
                // returns for this fragment.
                ReloadFunction archiveAction =
                        new ReloadFunction(
                                0,
                                0,
                                MainView.class,
                                GsonUtils.mainView((VehicleListFragment) viewModel1),
                                "showArchiveCars",
                                "showArchiveCars()V"
                        );

                // Both lambdas capture the same fragment.
                ShowArchiveLambda onSortApplied =
                        new ShowArchiveLambda((VehicleListFragment) viewModel1, 2);

                LoadListLambda onShowArchive =
                        new LoadListLambda((VehicleListFragment) viewModel1);

                // The four callbacks are passed by position after the builder and L_2, so their
                // order must match addVehicleListGraph.
                VehicleListNavGraphKt.addVehicleListGraph(
                        builder,
                        (L_2) stateHolder1,
                        backAction,
                        archiveAction,
                        onSortApplied,
                        onShowArchive
                );

                return Unit.INSTANCE;
            }

            // Builds the employee graph; here viewModel holds the L_2 and stateHolder the
            // BirthdayDialogFragment, the reverse of branch 4.
            case 5: {
                J_2 builder = (J_2) event;
                Intrinsics.checkNotNullParameter(builder, "$this$NavHost");

                BirthdayDialogFragment fragment = (BirthdayDialogFragment) stateHolder1;
                L_2 navController = (L_2) viewModel1;

                // ActionRunner receives 5 as its first argument and captures both the L_2 and the
                // fragment.
                ActionRunner navAction = new ActionRunner(5, navController, fragment);

                // Function reference to showGallery(String[], int) on the fragment's MainView.
                PermissionsResultAdapter permissionAction =
                        new PermissionsResultAdapter(
                                2,
                                0,
                                MainView.class,
                                GsonUtils.mainView(fragment),
                                "showGallery",
                                "showGallery([Ljava/lang/String;I)V"
                        );

                EmployeeNavHelper.addGraph(builder, navController, navAction, permissionAction);

                return Unit.INSTANCE;
            }

            // Turns a payment SDK result into an OrderAction for the stored order number and
            // passes it to the PaymentResultCallback.
            case 6: {
                PaymentResult result = (PaymentResult) event;
                Intrinsics.checkNotNullParameter(result, "it");

                // Every outcome carries the order number from the payment data in stateHolder.
                String orderNumber =
                        ((PaymentRequest.ApiPaymentRequest.ApiPaymentData) stateHolder1).orderNumber;

                OrderAction action;

                // Cancel maps to PlainOrderAction, Error to OrderActionWithExtra, Processing to
                // SecondaryOrderAction and Success to TertiaryOrderAction; any other subtype
                // throws NoWhenBranchMatchedException.
                if (result instanceof PaymentResult.Cancel) {
                    // The Cancel, Processing and Success branches check orderNumber for null
                    // before use; the Error branch passes it on unchecked.
                    Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
                    action = new OrderAction.PlainOrderAction(orderNumber);
                } else if (result instanceof PaymentResult.Error) {

                    // A null merchant error gives a null description instead of throwing.
                    MerchantError error = ((PaymentResult.Error) result).getMerchantError();

                    action = new OrderAction.OrderActionWithExtra(
                            orderNumber,
                            error != null ? error.getDescription() : null
                    );

                } else if (result instanceof PaymentResult.Processing) {
                    Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
                    action = new OrderAction.SecondaryOrderAction(orderNumber);
                } else if (result instanceof PaymentResult.Success) {
                    Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
                    action = new OrderAction.TertiaryOrderAction(orderNumber);
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                ((PaymentResultCallback) viewModel1).invoke(action);

                return Unit.INSTANCE;
            }

            // Unboxes and ignores the Integer, then passes the other gender option to the
            // Function1 in stateHolder.
            case 7: {

                ((Integer) event).intValue();

                EditProfileDataDialogUiState uiState =
                        (EditProfileDataDialogUiState) viewModel1;

                String selectedGender = uiState.gender;

                // Only an exact "Мужчина" yields "Женщина"; "Женщина", null or any other text
                // yields "Мужчина".
                String newGender =
                        Intrinsics.areEqual(selectedGender, "Мужчина")
                                ? "Женщина"
                                : "Мужчина";

                ((Function1) stateHolder1).invoke(newGender);

                return Unit.INSTANCE;
            }

            // Reached for every selector outside 0 to 7 and expects a parking-period event.
            default: {

                EmployeeParkingPeriodUiState.Event eventType =
                        (EmployeeParkingPeriodUiState.Event) event;

                Intrinsics.checkNotNullParameter(eventType, "event");

                // Dismissed is matched by equality with its single instance and calls the
                // Function0 held in viewModel.
                if (Intrinsics.areEqual(
                        eventType,
                        EmployeeParkingPeriodUiState.Event.Dismissed.INSTANCE)) {

                    Function0 dismissCallback = (Function0) viewModel1;
                    dismissCallback.invoke();

                } else if (eventType instanceof EmployeeParkingPeriodUiState.Event.NavigateNext) {

                    // NavigateNext passes clientUuid, planType, currency and daysLimit, in that
                    // order, to d on the z9.r_2 in stateHolder.
                    EmployeeParkingPeriodUiState.Event.NavigateNext nextEvent =
                            (EmployeeParkingPeriodUiState.Event.NavigateNext) eventType;

                    Integer daysLimit = nextEvent.daysLimit;
                    String currency = nextEvent.currency;
                    String clientUuid = nextEvent.clientUuid;

                    z9.r_2 callback = (z9.r_2) stateHolder1;

                    callback.d(clientUuid, nextEvent.planType, currency, daysLimit);

                } else {
                    // Any other event type throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Shortcut for the vehicle-photo branch: it fixes the selector at 3 and takes the two fields
     * already typed, with stateHolder first.
     */
    public ActionDispatcher(q0_2 stateHolder, VehiclePhotoViewModel viewModel) {
        this.selector = 3;
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
    }
}
