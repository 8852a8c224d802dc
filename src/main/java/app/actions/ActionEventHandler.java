/*
 * Turns screen events into calls on the callbacks and Android helpers it was built with, and acts
 * as a one-argument Kotlin function. Each constructor fixes mode. Mode decides which event type
 * invoke casts its argument to, and which function types the Function-typed fields are cast back
 * to. Mode 0 reads parking screen events and mode 1 reads payment events. In both modes, singleton
 * events are matched with equals and events that carry data with instanceof, and an event that
 * matches no branch throws NoWhenBranchMatchedException.
 */
package app.actions;

import android.content.Context;

import app.common.CommonUtilsKt;
import app.common.IntentUtils;

import app.settings.PaymentRepository;

import kotlin.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionEventHandler implements Function1 {
    // 0 handles parking screen events, 1 handles payment events
    public final int mode;

    public final Function0 onClose;

    /**
     * Like onTextInput and onItemClick, this is stored as plain Function because the two
     * constructors pass different arities. invoke casts it to Function2 in mode 0 and to Function0
     * in mode 1.
     */
    public final Function onSubmit;

    public final Context context;

    public final Function onTextInput;

    public final Function onItemClick;

    /**
     * Mode 0 constructor: onSubmit takes two arguments, and onTextInput and onItemClick take one
     * each.
     */
    public ActionEventHandler(Function0 onClose, Function2 onSubmit, Context context, Function1 onTextInput, Function1 onItemClick) {
        this.mode = 0;
        this.onClose = onClose;
        this.onSubmit = onSubmit;
        this.context = context;
        this.onTextInput = onTextInput;
        this.onItemClick = onItemClick;
    }

    /**
     * Mode 1 constructor: every callback takes no arguments, and the parameter order differs from
     * the mode 0 constructor, with context last.
     */
    public ActionEventHandler(Function0 onClose, Function0 onSubmit, Function0 onTextInput, Function0 onItemClick, Context context) {
        this.mode = 1;
        this.onClose = onClose;
        this.onSubmit = onSubmit;
        this.onTextInput = onTextInput;
        this.onItemClick = onItemClick;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any mode other than 0 takes the payment branch; the constructors only ever set 0 or 1.
        switch (this.mode) {
            case 0: {
                ParkingUiState.Event event = (ParkingUiState.Event) obj;
                if (event.equals(ParkingUiState.Event.NavigateBack.INSTANCE)) {
                    this.onClose.invoke();
                } else if (event instanceof ParkingUiState.Event.EditVehicle) {
                    ParkingUiState.Event.EditVehicle edit = (ParkingUiState.Event.EditVehicle) event;
                    String docId = edit.id;
                    // onSubmit receives documentId first and id second.
                    Function2 fn = (Function2) this.onSubmit;
                    fn.invoke(edit.documentId, docId);
                } else if (event instanceof ParkingUiState.Event.CallPhone) {
                    IntentUtils.dialNumber(this.context, ((ParkingUiState.Event.CallPhone) event).number, null);
                } else if (event instanceof ParkingUiState.Event.CopyToClipboard) {
                    IntentUtils.vibrateShort(this.context);
                    IntentUtils.copyToClipboard(this.context, ((ParkingUiState.Event.CopyToClipboard) event).text);
                } else if (event instanceof ParkingUiState.Event.OpenWhatsApp) {
                    IntentUtils.openWhatsApp(this.context, ((ParkingUiState.Event.OpenWhatsApp) event).phone, null);
                } else if (event instanceof ParkingUiState.Event.Save) {
                    IntentUtils.addContact(this.context, ((ParkingUiState.Event.Save) event).contact);
                } else if (event instanceof ParkingUiState.Event.Copy) {
                    // Copy and Prolong both pass the event's id on, to onTextInput and onItemClick
                    // respectively.
                    String base = ((ParkingUiState.Event.Copy) event).id;
                    ((Function1) this.onTextInput).invoke(base);
                } else {
                    if (!(event instanceof ParkingUiState.Event.Prolong)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String base = ((ParkingUiState.Event.Prolong) event).id;
                    ((Function1) this.onItemClick).invoke(base);
                }
                return Unit.INSTANCE;
            }
            default: {
                PaymentRepository.Event event = (PaymentRepository.Event) obj;
                // In this mode the field names do not match the events: Retry runs onSubmit,
                // Submit runs onTextInput and Cancel runs onItemClick, as wired by the mode 1
                // constructor's argument order.
                if (event.equals(PaymentRepository.Event.Dismiss.INSTANCE)) {
                    this.onClose.invoke();
                } else if (event.equals(PaymentRepository.Event.Retry.INSTANCE)) {
                    ((Function0) this.onSubmit).invoke();
                } else if (event.equals(PaymentRepository.Event.Submit.INSTANCE)) {
                    ((Function0) this.onTextInput).invoke();
                } else if (event.equals(PaymentRepository.Event.Cancel.INSTANCE)) {
                    ((Function0) this.onItemClick).invoke();
                } else if (event instanceof PaymentRepository.Event.ShowMessage) {
                    CommonUtilsKt.showToast(this.context, ((PaymentRepository.Event.ShowMessage) event).message);
                } else {
                    // Restart is checked explicitly as the last known event, so any other event
                    // throws instead of restarting the app.
                    if (!event.equals(PaymentRepository.Event.Restart.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    IntentUtils.restartApp(this.context);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
