/*
 * Maps a two-outcome UI event to one of two stored actions, with classId choosing the event type.
 * Id 0 handles edit-image dialog events: it runs onFirstEvent on Success and onSecondEvent on
 * NavigateBack. Any other id handles parking edit-vehicle events: it runs onFirstEvent on Dismiss
 * and onSecondEvent on Complete. An event that matches neither outcome throws
 * NoWhenBranchMatchedException.
 */
package app.camera;

import app.parking.edit.EmployeeParkingEditVehicleUIState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventRouter implements Function1 {
    public final int classId;
    public final /* synthetic */ Function0 onFirstEvent;
    public final /* synthetic */ Function0 onSecondEvent;

    /**
     * The int chooses the event type; the two actions keep the order in which they are given.
     */
    public /* synthetic */ EventRouter(Function0 function0, Function0 function02, int i) {
        this.classId = i;
        this.onFirstEvent = function0;
        this.onSecondEvent = function02;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        Function0 function0 = this.onFirstEvent;
        switch (i) {
            case 0:
                EditImageDialogUIState.UiEvent event = (EditImageDialogUIState.UiEvent) obj;
                // A null event fails here with an exception before either action runs.
                Intrinsics.checkNotNullParameter(event, "event");
                if (event.equals(EditImageDialogUIState.UiEvent.Success.INSTANCE)) {
                    function0.invoke();
                } else {
                    if (!event.equals(EditImageDialogUIState.UiEvent.NavigateBack.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    this.onSecondEvent.invoke();
                }
                return Unit.INSTANCE;
            default:
                EmployeeParkingEditVehicleUIState.EditVehicleEvent event2 = (EmployeeParkingEditVehicleUIState.EditVehicleEvent) obj;
                // As in branch 0, a null event is rejected before any equality test.
                Intrinsics.checkNotNullParameter(event2, "event");
                if (event2.equals(EmployeeParkingEditVehicleUIState.EditVehicleEvent.Dismiss.INSTANCE)) {
                    function0.invoke();
                } else {
                    if (!event2.equals(EmployeeParkingEditVehicleUIState.EditVehicleEvent.Complete.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    this.onSecondEvent.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
