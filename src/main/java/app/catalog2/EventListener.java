/*
 * Turns one-off screen events into navigation and system actions. invoke casts its argument to the
 * event type of the chosen screen and dispatches on the event's class, or on equality for object
 * events. It then calls the matching callback, the share helper or the dialer. The two
 * constructors take the same eight values but swap the types of the fifth and sixth parameters,
 * and that order alone decides variant. The mapping in invoke, not the callback names, shows which
 * action each event triggers.
 */
package app.catalog2;

import android.content.Context;

import app.common.IntentUtils;
import catalog.moto.list.MotoCatalogUiState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Handles the one-off events of the car catalog (variant 0) or the moto catalog screen.
public final class EventListener implements Function1 {
    public final int variant;
    public final Function2 onOpenLink;
    public final Context context;
    public final Function1 onMessage;
    /**
     * Kept as Object and cast back to Function0 only when a back event arrives, so a value of
     * another type fails at that point.
     */
    public final Object onAction;
    public final Function0 onRefresh;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function0 onClose;

    /**
     * Java picks this constructor when the fifth argument is a Function1 and the sixth a
     * Function0, which sets variant 0 for car catalog events. Swapping those two arguments at a
     * call site selects the other constructor and the moto handling.
     */
    public EventListener(
            Function2 onOpenLink,
            Context context,
            Function1 onMessage,
            Function0 onAction,
            Function1 onSelect,
            Function0 onRefresh,
            Function1 onDismiss,
            Function0 onClose
    ) {
        this.variant = 0;
        this.onOpenLink = onOpenLink;
        this.context = context;
        this.onMessage = onMessage;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
    }

    /**
     * Java picks this constructor when the fifth argument is a Function0 and the sixth a
     * Function1, which sets variant 1. invoke then treats its argument as a moto catalog event.
     */
    public EventListener(
            Function2 onOpenLink,
            Context context,
            Function1 onMessage,
            Function0 onAction,
            Function0 onRefresh,
            Function1 onSelect,
            Function1 onDismiss,
            Function0 onClose
    ) {
        this.variant = 1;
        this.onOpenLink = onOpenLink;
        this.context = context;
        this.onMessage = onMessage;
        this.onAction = onAction;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        // Only the first constructor gives variant 0. Any other value takes the moto branch below,
        // where a car event would fail its cast with ClassCastException.
        if (variant == 0) {
            CarCatalogUIState.CarCatalogEvent carCatalogEvent = (CarCatalogUIState.CarCatalogEvent) obj;
            // A null event throws NullPointerException here, before any callback runs.
            Intrinsics.checkNotNullParameter(carCatalogEvent, "event");
            if (carCatalogEvent instanceof CarCatalogUIState.CarCatalogEvent.SelectBrandEvent) {
                CarCatalogUIState.CarCatalogEvent.SelectBrandEvent selectBrandEvent =
                        (CarCatalogUIState.CarCatalogEvent.SelectBrandEvent) carCatalogEvent;
                // Brands and models go to onOpenLink as its first and second arguments, in that
                // order.
                onOpenLink.invoke(selectBrandEvent.brands, selectBrandEvent.models);
            } else if (carCatalogEvent instanceof CarCatalogUIState.CarCatalogEvent.ShareEvent) {
                IntentUtils.shareText(context, ((CarCatalogUIState.CarCatalogEvent.ShareEvent) carCatalogEvent).link);
            } else if (carCatalogEvent instanceof CarCatalogUIState.CarCatalogEvent.NavigateToItemEvent) {
                onMessage.invoke(((CarCatalogUIState.CarCatalogEvent.NavigateToItemEvent) carCatalogEvent).id);
            } else if (carCatalogEvent instanceof CarCatalogUIState.CarCatalogEvent.CallPhoneEvent) {
                CarCatalogUIState.CarCatalogEvent.CallPhoneEvent carCatalogEvent2 =
                        (CarCatalogUIState.CarCatalogEvent.CallPhoneEvent) carCatalogEvent;
                // The phone number and the additional value are handed to the dialer helper
                // together.
                IntentUtils.dialNumber(context, carCatalogEvent2.phone, carCatalogEvent2.additional);
            } else if (Intrinsics.areEqual(carCatalogEvent, CarCatalogUIState.CarCatalogEvent.NavigateBackEvent.INSTANCE)) {
                ((Function0) onAction).invoke();
            } else if (carCatalogEvent instanceof CarCatalogUIState.CarCatalogEvent.NavigateToPromotionEvent) {
                // A promotion id goes to onSelect. Below, a credit id goes to onDismiss.
                onSelect.invoke(((CarCatalogUIState.CarCatalogEvent.NavigateToPromotionEvent) carCatalogEvent).id);
            } else if (Intrinsics.areEqual(carCatalogEvent, CarCatalogUIState.CarCatalogEvent.NavigateToFavoriteEvent.INSTANCE)) {
                // Object events such as this one are matched by equality with their INSTANCE and
                // carry no data, so they map to no-argument callbacks.
                onRefresh.invoke();
            } else if (carCatalogEvent instanceof CarCatalogUIState.CarCatalogEvent.NavigateToCreditEvent) {
                onDismiss.invoke(((CarCatalogUIState.CarCatalogEvent.NavigateToCreditEvent) carCatalogEvent).id);
            } else if (Intrinsics.areEqual(carCatalogEvent, CarCatalogUIState.CarCatalogEvent.NavigateToSettingsEvent.INSTANCE)) {
                onClose.invoke();
            } else {
                // Reached only by a car event type not listed above. A new event type needs its
                // own branch here, or every event of that type throws.
                throw new NoWhenBranchMatchedException();
            }
            return Unit.INSTANCE;
        }
        // In the moto path the callbacks keep most of their roles, except that onSelect receives
        // credit ids and onDismiss receives banner ids.
        MotoCatalogUiState.Event event = (MotoCatalogUiState.Event) obj;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof MotoCatalogUiState.Event.SelectBrand) {
            MotoCatalogUiState.Event.SelectBrand selectBrand = (MotoCatalogUiState.Event.SelectBrand) event;
            onOpenLink.invoke(selectBrand.brands, selectBrand.models);
        } else if (event instanceof MotoCatalogUiState.Event.Share) {
            IntentUtils.shareText(context, ((MotoCatalogUiState.Event.Share) event).link);
        } else if (event instanceof MotoCatalogUiState.Event.NavigateToItem) {
            onMessage.invoke(((MotoCatalogUiState.Event.NavigateToItem) event).id);
        } else if (event instanceof MotoCatalogUiState.Event.CallPhone) {
            MotoCatalogUiState.Event.CallPhone callPhone = (MotoCatalogUiState.Event.CallPhone) event;
            IntentUtils.dialNumber(context, callPhone.phone, callPhone.additional);
        } else if (Intrinsics.areEqual(event, MotoCatalogUiState.Event.NavigateBack.INSTANCE)) {
            ((Function0) onAction).invoke();
        } else if (Intrinsics.areEqual(event, MotoCatalogUiState.Event.NavigateToFavorite.INSTANCE)) {
            onRefresh.invoke();
        } else if (event instanceof MotoCatalogUiState.Event.NavigateToCredit) {
            onSelect.invoke(((MotoCatalogUiState.Event.NavigateToCredit) event).id);
        } else if (event instanceof MotoCatalogUiState.Event.NavigateToBanner) {
            onDismiss.invoke(((MotoCatalogUiState.Event.NavigateToBanner) event).id);
        } else if (Intrinsics.areEqual(event, MotoCatalogUiState.Event.NavigateToSettings.INSTANCE)) {
            onClose.invoke();
        } else {
            // Unknown moto events throw NoWhenBranchMatchedException, as in the car branch.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
