/*
 * Handles a single argument in one of two ways fixed at construction. Code 0 routes payment card
 * events to the four callbacks given to the first constructor. Code 1 receives a lazy grid scope
 * and registers one grid item per vehicle image, passing the drag-and-drop state and two callbacks
 * to each item. The two modes store different types in the same fields, so invoke casts them by
 * code.
 */
package ui.bonus.adding;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.common.GridDragDropState;
import app.core.SwitchCallback;
import app.dashboard.ListItemKeyMapper;
import app.photos.compose.PhotoListItems;
import app.photos.compose.VehicleImagesState;
import java.util.List;
import kotlin.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListEventLambda implements Function1 {
    public final int $$fenotypeClassCode;
    public final Object action;
    public final Function onEvent;
    public final Function1 onValue;
    public final Object state;

    /**
     * Code 0 layout: state is the back callback, onValue takes the next-step value, action handles
     * back-from-error, and onEvent opens the report.
     */
    public ListEventLambda(Function0 function0, Function1 function1, Function0 function02, Function0 function03) {
        this.$$fenotypeClassCode = 0;
        this.state = function0;
        this.onValue = function1;
        this.action = function02;
        this.onEvent = function03;
    }

    /**
     * Code 1 layout: state holds the image state and action the drag-drop state. Both Function1
     * values are passed to every grid item.
     */
    public ListEventLambda(VehicleImagesState vehicleImagesState, GridDragDropState gridDragDropState, Function1 function1, Function1 function12) {
        this.$$fenotypeClassCode = 1;
        this.state = vehicleImagesState;
        this.action = gridDragDropState;
        this.onValue = function1;
        this.onEvent = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$$fenotypeClassCode) {
            case 0:
                OnlinePaymentUiState.CardEvents cardEvents = (OnlinePaymentUiState.CardEvents) obj;
                // A null event is rejected here, before any comparison.
                Intrinsics.checkNotNullParameter(cardEvents, "event");
                // Singleton events are matched by equality. NavigateNext carries a value, so it is
                // matched with instanceof and its value is forwarded.
                if (Intrinsics.areEqual(cardEvents, OnlinePaymentUiState.CardEvents.NavigateBack.INSTANCE)) {
                    ((Function0) this.state).invoke();
                } else if (cardEvents instanceof OnlinePaymentUiState.CardEvents.NavigateNext) {
                    this.onValue.invoke(((OnlinePaymentUiState.CardEvents.NavigateNext) cardEvents).value);
                } else if (Intrinsics.areEqual(cardEvents, OnlinePaymentUiState.CardEvents.NavigateBackFromError.INSTANCE)) {
                    ((Function0) this.action).invoke();
                } else {
                    // Any event other than the four handled ones throws
                    // NoWhenBranchMatchedException instead of being ignored.
                    if (!Intrinsics.areEqual(cardEvents, OnlinePaymentUiState.CardEvents.NavigateToReport.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((Function0) this.onEvent).invoke();
                }
                return Unit.INSTANCE;
            // Every code other than 0 takes this branch.
            default:
                n0.H_2 lazyGridScope = (n0.H_2) obj;
                Intrinsics.checkNotNullParameter(lazyGridScope, "$this$LazyVerticalGrid");
                VehicleImagesState vehicleImagesState = (VehicleImagesState) this.state;
                // The list is read once. The count, the key object, the SwitchCallback and the
                // item content all receive this same list instance, so the size passed below
                // matches the list each of them reads.
                List<VehicleImagesState.Image> images = vehicleImagesState.images.getValue();
                ListItemKeyMapper listItemKeyMapper = new ListItemKeyMapper(1);
                int size = images.size();
                D0.S0_2 itemKey = new D0.S0_2(2, listItemKeyMapper, images);
                SwitchCallback switchCallback = new SwitchCallback(images, 2);
                PhotoListItems photoListItems = new PhotoListItems(images, (GridDragDropState) this.action, vehicleImagesState, this.onValue, (Function1) this.onEvent);
                // The scope's d member receives the size, the key object, the SwitchCallback and a
                // composable wrapping PhotoListItems. The composable is created with a fixed key
                // and its tracking flag set to true.
                lazyGridScope.d(size, itemKey, switchCallback, new ComposableLambdaImpl(1229287273, true, photoListItems));
                return Unit.INSTANCE;
        }
    }
}
