/*
 * Wraps a no-argument action as a one-argument event handler for one of three screens, chosen by
 * $id at construction. invoke first casts the incoming event to that screen's event type, so an
 * event from another screen fails with ClassCastException before the equality test is reached.
 */
package app.qrcode;

import kotlin.jvm.internal.Intrinsics;

import app.gallery.GalleryUIState;

import app.product.ui.NomenclatureInfoUIState;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each case accepts only its own screen's back event and then runs action; every other event
 * throws NoWhenBranchMatchedException.
 */
public final class EventCallback implements Function1 {
    // Selects which screen's event type invoke handles.
    public final int $id;
    /**
     * Runs once for each accepted back event; nothing here counts or blocks repeated calls.
     */
    public final Function0 action;

    public EventCallback(int i, Function0 function0) {
        this.action = function0;
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                QrCodeUIState.Event event = (QrCodeUIState.Event) obj;
                // A null event is rejected here with an exception before any comparison, so action
                // never runs for null.
                Intrinsics.checkNotNullParameter(event, "event");
                if (!event.equals(QrCodeUIState.Event.NavigateBack.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                GalleryUIState.GalleryUIEvent event2 = (GalleryUIState.GalleryUIEvent) obj;
                Intrinsics.checkNotNullParameter(event2, "event");
                if (!event2.equals(GalleryUIState.GalleryUIEvent.NavigateBack.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                this.action.invoke();
                return Unit.INSTANCE;
            // Every $id other than 0 and 1 is treated as the product screen's handler.
            default:
                NomenclatureInfoUIState.Event event3 = (NomenclatureInfoUIState.Event) obj;
                Intrinsics.checkNotNullParameter(event3, "event");
                if (!event3.equals(NomenclatureInfoUIState.Event.NavigateBack.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
