/*
 * Holds the screen state as one immutable value, which the composables read for loading,
 * selection, list items, the open dialog and the pending navigation event.
 */
package app.parking.edit

import app.client.VehicleItemModel

/**
 * A selectedItem of -1 means no row is chosen, which keeps the save button disabled.
 */
data class EmployeeParkingEditVehicleUIState(
    val loading: Boolean = false,

    val selectedItem: Int = -1,

    val title: String = "Выберите технику",

    val items: List<VehicleItemModel> = emptyList(),

    val dialog: DialogState? = null,

    val event: EditVehicleEvent? = null,
) {
    sealed interface DialogState {
        data class Error(
            val text: String,
        ) : DialogState

        data class Message(
            val text: String,
        ) : DialogState
    }

    sealed interface EditVehicleEvent {
        object Dismiss : EditVehicleEvent
        object Complete : EditVehicleEvent
    }
}
