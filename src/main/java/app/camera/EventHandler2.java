/*
 * Handles a one-argument callback in one of two modes chosen by classId. Id 0 takes a Boolean and,
 * when it is true, starts the camera through ImagePickerKt.launchCamera with the context,
 * callback, state and result launcher. Id 1 routes parking-list events. Dismiss goes back, item
 * navigation passes the id to callback, and reset runs the stored action. Call, copy, WhatsApp and
 * save events go to IntentUtils together with the stored context.
 */
package app.camera;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.common.IntentUtils;
import app.vehicle.list.NavigateUpFunction;
import androidx.activity.compose.ManagedActivityResultLauncher;
import employee.parking.EmployeeParkingListUIState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventHandler2 implements Function1 {
    public final int classId;
    public final /* synthetic */ Context context;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ Object flag;
    public final /* synthetic */ Object action;

    /**
     * The flag and action fields hold different types for each id: here a back-stack reference and
     * a Function0, and in the other constructor a MutableState and a ManagedActivityResultLauncher.
     */
    public /* synthetic */ EventHandler2(NavigateUpFunction popBackStackReference, Function1 function1, Function0 function0, Context context) {
        this.classId = 1;
        this.flag = popBackStackReference;
        this.callback = function1;
        this.action = function0;
        this.context = context;
    }

    /**
     * Always builds id 0, the camera-launch mode.
     */
    public EventHandler2(Context context, Function1 function1, MutableState mutableState3, ManagedActivityResultLauncher activityResultLauncher) {
        this.classId = 0;
        this.context = context;
        this.callback = function1;
        this.flag = mutableState3;
        this.action = activityResultLauncher;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // A false value does nothing, so the camera is launched only on true.
                if (((Boolean) obj).booleanValue()) {
                    ImagePickerKt.launchCamera(this.context, this.callback, (MutableState) this.flag, (ManagedActivityResultLauncher) this.action);
                }
                return Unit.INSTANCE;
            default:
                EmployeeParkingListUIState.ParkingListEvent event = (EmployeeParkingListUIState.ParkingListEvent) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                // Events are tested in a fixed order: singleton events are matched with equals and
                // events that carry data with instanceof.
                if (event.equals(EmployeeParkingListUIState.ParkingListEvent.DismissEvent.INSTANCE)) {
                    ((NavigateUpFunction) this.flag).invoke();
                } else if (event instanceof EmployeeParkingListUIState.ParkingListEvent.NavigateToItem) {
                    String str = ((EmployeeParkingListUIState.ParkingListEvent.NavigateToItem) event).getId();
                    // The event's id is passed to callback unchanged.
                    this.callback.invoke(str);
                } else if (event.equals(EmployeeParkingListUIState.ParkingListEvent.ResetEvent.INSTANCE)) {
                    ((Function0) this.action).invoke();
                } else {
                    boolean z = event instanceof EmployeeParkingListUIState.ParkingListEvent.CallPhone;
                    Context context = this.context;
                    if (z) {
                        // The number from the event is dialled, with null as the third argument.
                        IntentUtils.dialNumber(context, ((EmployeeParkingListUIState.ParkingListEvent.CallPhone) event).getNumber(), null);
                    } else if (event instanceof EmployeeParkingListUIState.ParkingListEvent.CopyToClipboard) {
                        // The device vibrates briefly, and then the event's text is copied to the
                        // clipboard.
                        IntentUtils.vibrateShort(context);
                        IntentUtils.copyToClipboard(context, ((EmployeeParkingListUIState.ParkingListEvent.CopyToClipboard) event).getText());
                    } else if (event instanceof EmployeeParkingListUIState.ParkingListEvent.OpenWhatsApp) {
                        IntentUtils.openWhatsApp(context, ((EmployeeParkingListUIState.ParkingListEvent.OpenWhatsApp) event).getPhone(), null);
                    } else {
                        // Save is the last handled subtype; any other event throws
                        // NoWhenBranchMatchedException.
                        if (!(event instanceof EmployeeParkingListUIState.ParkingListEvent.Save)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        IntentUtils.addContact(context, ((EmployeeParkingListUIState.ParkingListEvent.Save) event).getContact());
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
