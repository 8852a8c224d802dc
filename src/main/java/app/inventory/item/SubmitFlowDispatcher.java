/*
 * Works as one Function1 whose branch comes from the selector, with the two Object fields cast
 * inside each branch. Branch 0 drives item submission: a GPS dialog, a direct save after logging
 * the location, or a submit-with-comment dialog. Branch 1 opens the full news fragment, and branch
 * 2 adds a picked image to the vehicle images and starts the upload. Branch 3 and the default
 * branch fill a lazy column with deal or parking items. LocationPermissionRequest builds it with
 * selector 0.
 */
package app.inventory.item;

import D0.q0_2;

import L0.b_2;

import Xa.d0_2;

import androidx.fragment.app.H_2;
import androidx.lifecycle.S_2;

import app.calculator.list.DealCalculatorListState;
import app.calculator.list.DealItemContent;

import domain.CoverItemDetails;
import app.domain.CoverModel;
import app.domain.MultiLambda;

import app.inventory.StateAction;

import app.inventory3.DetailRowKt;
import app.inventory3.ItemDetailsDialogModel;
import app.inventory3.NomenclatureModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import m0.B_2;

import app.model.User;

import app.navhost.FragmentHost;

import news.NewsModel;

import app.news2.NewsFullFragment;

import app.norvatix.ui.ParkingClientState;
import app.norvatix.ui.ParkingItemsContent;

import app.repository.ApiRequests;

import ru.zennetix.ui.main.AppActivity;

import app.ui.screens.InventoryItem;

import app.ui3.InputValue;

import app.photos.compose.UploadImageContinuation;
import app.photos.compose.VehicleImagesState;
import app.photos.compose.VehicleImagesViewModel;

public final class SubmitFlowDispatcher implements Function1 {
    public final int selector;
    /**
     * InventoryItemViewModel for 0, FragmentHost for 1, VehicleImagesViewModel for 2,
     * DealCalculatorListState for 3 and ParkingClientState otherwise.
     */
    public final Object viewModel;
    /**
     * q0_2 for 0 and 2, NewsModel for 1, and the click Function1 for 3 and the default branch.
     */
    public final Object stateHolder;

    public SubmitFlowDispatcher(int selector, Object viewModel, Object stateHolder) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object event) {
        Object viewModel1 = this.viewModel;
        Object stateHolder1 = this.stateHolder;

        switch (this.selector) {
            case 0: {
                Boolean flag = (Boolean) event;

                // Unboxing throws NullPointerException for a null event; false only writes false
                // to the q0_2 flag.
                if (flag) {
                    InventoryItemViewModel viewModel = (InventoryItemViewModel) viewModel1;

                    // The GPS dialog appears only when GPS is off, an item is loaded and its cover
                    // item requires geolocation; a null item makes this test false.
                    if (!viewModel.gpsEnabled && viewModel.item != null &&
                            viewModel.item.coverItem.geolocationRequired) {

                        d0_2 stateFlow = viewModel.state;
                        Object currentValue, newValue;

                        do {
                            currentValue = stateFlow.getValue();
                            newValue = InventoryItemUiState.copy(
                                    (InventoryItemUiState) currentValue,
                                    false, null, null, null, null, null,
                                    0, null,
                                    InventoryItemUiState.InventoryItemDialog.InventoryItemGpsDialog.INSTANCE,
                                    false, 6143);
                        } while (!stateFlow.h(currentValue, newValue));

                    } else if (viewModel.args.skipCommentDialog) {

                        // Reached when skipCommentDialog is set: with no last location and
                        // geolocation required, it stores the submit mode and requests a location
                        // instead of saving, and otherwise it saves at once.
                        if (viewModel.lastLocation == null &&
                                viewModel.item != null &&
                                viewModel.item.coverItem.geolocationRequired) {

                            // The mode is stored before requestLocation is called, so it is
                            // already set when the request starts.
                            viewModel.submitMode = InventoryItemViewModel.SubmitMode.SubmitModeSubmit.INSTANCE;
                            viewModel.requestLocation();

                        } else {
                            Logger2.Companion logger = Logger2.Companion;

                            // Lat, lng and provider are each null when there is no last location,
                            // and the log then shows null for them; with lat 55.7 and lng 37.6 the
                            // builder holds "(lat - 55.7, lng - 37.6, provider - ".
                            Double lat = viewModel.lastLocation != null
                                    ? viewModel.lastLocation.getLatitude()
                                    : null;

                            Double lng = viewModel.lastLocation != null
                                    ? viewModel.lastLocation.getLongitude()
                                    : null;

                            String provider = viewModel.lastLocation != null
                                    ? viewModel.lastLocation.getProvider()
                                    : null;

                            logger.log(
                                    A9.m_2.l(
                                            new StringBuilder("GEO: геолокация получена (lat - ")
                                                    .append(lat)
                                                    .append(", lng - ")
                                                    .append(lng)
                                                    .append(", provider - "),
                                            provider,
                                            ")"
                                    )
                            );

                            // Saves with an empty comment and true, without showing any dialog.
                            viewModel.saveItem("", true);
                        }

                    } else {
                        // Otherwise the submit dialog is shown; it matches the reject dialog in
                        // ActionDispatcher except for the bound method and the status.
                        d0_2 stateFlow = viewModel.state;
                        Object currentValue, newValue;

                        do {
                            currentValue = stateFlow.getValue();

                            InventoryItem item = viewModel.args;

                            String itemId = item.id;
                            String name = ((InventoryItemUiState) stateFlow.getValue()).name;

                            CoverItemDetails itemDetails = viewModel.item;
                            // Throws NullPointerException when no item is loaded, because the GPS
                            // test above lets a null item through to this branch.
                            Intrinsics.checkNotNull(itemDetails);
                            CoverModel.CoverItem coverItem =
                                    itemDetails.coverItem;

                            NomenclatureModel nomenclature =
                                    new NomenclatureModel(
                                            coverItem.nomenclatureId,
                                            coverItem.nomenclatureName
                                    );

                            User currentUser = ApiRequests.currentUser;
                            String userName =
                                    currentUser != null ? currentUser.getName() : null;

                            // A missing user or name gives "", while userPhone can stay null.
                            if (userName == null) userName = "";

                            User phoneUser = ApiRequests.currentUser;
                            String userPhone =
                                    phoneUser != null ? phoneUser.getPhone() : null;

                            // Binds the dialog's submit to onSubmitWithComment(String) on the view
                            // model; the trailing ints are passed as they stand.
                            StateAction submitAction =
                                    new StateAction(
                                            1,
                                            viewModel,
                                            InventoryItemViewModel.class,
                                            "onSubmitWithComment",
                                            "onSubmitWithComment(Ljava/lang/String;)V",
                                            0,
                                            2
                                    );

                            // The dialog shows the status text for PROCESSED.
                            int statusRes =
                                    DetailRowKt.statusTextRes(
                                            CoverModel.CoverItem.TaskItemStatus.PROCESSED
                                    );

                            n9.x_2 photos = n9.x_2.a;

                            ItemDetailsDialogModel dialogModel =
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
                                            submitAction,
                                            null,
                                            5124
                                    );

                            // The dialog argument wraps the model in a submit dialog; the loop
                            // rebuilds from a fresh value until h returns true.
                            newValue = InventoryItemUiState.copy(
                                    (InventoryItemUiState) currentValue,
                                    false, null, null, null, null, null,
                                    0, null,
                                    new InventoryItemUiState.InventoryItemDialog.InventoryItemSubmitDialog(dialogModel),
                                    false, 6143);

                        } while (!stateFlow.h(currentValue, newValue));
                    }

                } else if (!flag) {
                    ((q0_2) stateHolder1).setValue(Boolean.FALSE);
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                return Unit.INSTANCE;
            }

            // Opens NewsFullFragment for the stored NewsModel in the current tab's container,
            // passing it under the "news" key and giving "WorkerNewsFull" as the tag to both f and
            // c.
            case 1: {
                H_2 newsFragment = (H_2) event;
                int animation = AppActivity.INITIAL_STATE;

                Intrinsics.checkNotNullParameter(newsFragment,
                        "$this$commitWithSlideAnimation");

                int container = ((FragmentHost) viewModel1).getCurrentTab();

                Pair[] args = new Pair[1];

                NewsModel news = (NewsModel) stateHolder1;
                // Throws if no NewsModel was stored, before the fragment is created.
                Intrinsics.checkNotNullParameter(news, "news");

                androidx.fragment.app.i_2 fragment = new NewsFullFragment();
                args[0] = new Pair("news", news);

                fragment.setArguments(g2.d_2.a(args));

                newsFragment.f(container, fragment, "WorkerNewsFull");
                newsFragment.c("WorkerNewsFull");

                return Unit.INSTANCE;
            }

            // Handles a picked file path: it clears the flag, puts a new image first in the list,
            // updates the state flags and starts the upload.
            case 2: {
                String filePath = (String) event;
                Intrinsics.checkNotNullParameter(filePath, "it");

                ((q0_2) stateHolder1).setValue(Boolean.FALSE);

                VehicleImagesViewModel viewModel =
                        (VehicleImagesViewModel) viewModel1;

                // images is a q0_2 held inside the current VehicleImagesState, and its value is
                // read as a Collection.
                q0_2 imageListState =
                        ((VehicleImagesState) viewModel.uiState.flow
                                .getValue())
                                .images;

                ArrayList list = n9.v_2.U0(
                        (Collection) imageListState.getValue()
                );

                // Each image gets a random UUID string as its id, so picking the same path twice
                // still gives two distinct entries.
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");

                // The path is wrapped in InputValue.Flagged with false.
                VehicleImagesState.Image newImage =
                        new VehicleImagesState.Image(
                                uuid,
                                new InputValue.Flagged(filePath, false)
                        );

                // Index 0 puts the newest image first: images [a, b] become [new, a, b], and the
                // list is then written back with setValue.
                list.add(0, newImage);
                imageListState.setValue(list);

                d0_2 stateFlow = viewModel.stateFlow;

                Object current, updated;
                do {
                    current = stateFlow.getValue();
                    VehicleImagesState currentState =
                            (VehicleImagesState) current;

                    // Sets the first and eighth arguments to true and the second to false; the
                    // rest are passed as they stand.
                    updated = VehicleImagesState.copy(
                            currentState,
                            true,
                            false,
                            null,
                            null,
                            null,
                            0,
                            0,
                            true,
                            60
                    );

                } while (!stateFlow.h(current, updated));

                // The upload is passed to Ua.f_2.e only after both the image list and the state
                // flow are updated.
                Ua.f_2.e(
                        S_2.a(viewModel),
                        null,
                        new UploadImageContinuation(viewModel, null),
                        3
                );

                return Unit.INSTANCE;
            }

            // Fills a PageLazyColumn scope with one entry per deal item and uses a MultiLambda
            // over the list state as the key argument.
            case 3: {
                B_2 scope = (B_2) event;
                Intrinsics.checkNotNullParameter(scope, "$this$PageLazyColumn");

                DealCalculatorListState listState =
                        (DealCalculatorListState) viewModel1;

                // The count is read once, when this lambda runs.
                int itemCount =
                        listState.data.items.size();

                MultiLambda key =
                        new MultiLambda(listState, 5);

                Function1 clickAction = (Function1) stateHolder1;

                DealItemContent itemContent =
                        new DealItemContent(listState, clickAction);

                // Passes the count, the key and a b_2 that wraps DealItemContent; the numbers are
                // passed as they stand.
                B_2.a(
                        scope,
                        itemCount,
                        key,
                        null,
                        new b_2(
                                526742206,
                                true,
                                itemContent
                        ),
                        4
                );

                return Unit.INSTANCE;
            }

            // Every other selector fills the column with parking items and passes null as the key
            // argument.
            default: {
                B_2 scope = (B_2) event;
                Intrinsics.checkNotNullParameter(scope, "$this$PageLazyColumn");

                ParkingClientState parkingState =
                        (ParkingClientState) viewModel1;

                int itemCount =
                        parkingState.data.items.size();

                Function1 clickAction = (Function1) stateHolder1;

                ParkingItemsContent itemContent =
                        new ParkingItemsContent(parkingState, clickAction);

                B_2.a(
                        scope,
                        itemCount,
                        null,
                        null,
                        new b_2(
                                1070433449,
                                true,
                                itemContent
                        ),
                        6
                );

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Shortcut for branch 2 with the q0_2 flag and VehicleImagesViewModel already typed;
     * stateHolder comes first.
     */
    public SubmitFlowDispatcher(q0_2 stateHolder, VehicleImagesViewModel viewModel) {
        this.selector = 2;
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
    }
}
