/*
 * Builds an error dialog from the held ErrorResult's text each time it is invoked, with kind
 * choosing the class: 0 for the parking list, 1 for the inventory sheet, and any other value for
 * the deal calculator list.
 */
package employee.parking;

import app.calculator.list.DealCalculatorListState;

import app.common.RequestResult;

import inventory.sheet.InventorySheetUIState;

import kotlin.jvm.functions.Function0;

public final class EventItemFactory implements Function0 {
    // selects which dialog type this instance builds
    public final int kind;
    public final RequestResult.ErrorResult error;

    public EventItemFactory(RequestResult.ErrorResult error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                // error must be non-null, since its text is read on every invoke.
                return new EmployeeParkingListUIState.ParkingListDialog.Error(error.text);
            case 1:
                return new InventorySheetUIState.Dialog.Error(error.text);
            default:
                return new DealCalculatorListState.Dialog.ErrorDialog(error.text);
        }
    }
}
