/*
 * Holds the immutable state the add-vehicle screen renders: loading flag, loaded client and
 * vehicles, an optional error dialog and a one-shot navigation event.
 */
package app.equipment

import app.client.Client
import app.client.VehicleItemModel

internal data class EmployeeParkingAddVehicleUIState(
    val loading: Boolean = false,
    val data: Data? = null,
    val dialog: Dialog? = null,
    val event: Event? = null
) {
    /**
     * selected is an id matched against the items, and the screen treats -1 as no selection.
     */
    data class Data(
        val client: Client,
        val items: List<VehicleItemModel>,
        val selected: Int
    )

    sealed interface Event {
        object NoEvent : Event

        data class NavigateNext(val clientId: String, val vehicle1: String) : Event
    }

    sealed interface Dialog {
        data class Error(val text: String) : Dialog
    }
}
