package app.qrcode;

import A9.o_2;

import app.gallery.GalleryUIState;

import app.product.ui.NomenclatureUiState;

import m9.E_2;
import m9.k;

import z9.a_2;
import z9.l_2;

/**
 * Each case accepts only its own screen's back event and then runs action; every other event
 * throws k.
 */
public final class EventCallback implements l_2 {
    // Selects which screen's event type invoke handles.
    public final int $id;
    public final a_2 action;

    public EventCallback(int i, a_2 function0) {
        this.action = function0;
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                QrCodeUIState.Event event = (QrCodeUIState.Event) obj;
                o_2.g(event, "event");
                if (!event.equals(QrCodeUIState.Event.NavigateBack.INSTANCE)) {
                    throw new k();
                }
                this.action.invoke();
                return E_2.a;
            case 1:
                GalleryUIState.Event event2 = (GalleryUIState.Event) obj;
                o_2.g(event2, "event");
                if (!event2.equals(GalleryUIState.Event.NavigateBack.INSTANCE)) {
                    throw new k();
                }
                this.action.invoke();
                return E_2.a;
            default:
                NomenclatureUiState.Event event3 = (NomenclatureUiState.Event) obj;
                o_2.g(event3, "event");
                // On this screen the back event is named NavigateBackEvent, not NavigateBack.
                if (!event3.equals(NomenclatureUiState.Event.NavigateBackEvent.INSTANCE)) {
                    throw new k();
                }
                this.action.invoke();
                return E_2.a;
        }
    }
}
