package app.action

import app.client.Client
import app.client.Vehicle

/**
 * The screen renders from this one snapshot. Data stays null until loaded, and loading, event and
 * dialog vary independently of it.
 */
data class EmployeeParkingSubmitUIState(
    val loading: Boolean = false,
    val event: UiEvent? = null,
    val dialog: DialogState? = null,
    val data: Data? = null,
) {
    data class Data(
        val client: Client,
        val vehicle: Vehicle,
        val parking: Parking,
        val place: Place,
    ) {
        data class Parking(
            val parking: String,
            val periodTitle: String,
            val periodDescription: String,
        )

        data class Place(
            val place: String?,
            val tariff: String,
            val dayPrice: String,
            val periodDays: String,
            val periodPrice: String,
        )
    }

    sealed interface DialogState {
        data object Success : DialogState
        data class Message(val text: String) : DialogState

        data class Error(val text: String) : DialogState
    }

    /**
     * Navigation requests handed to the screen, not content to render.
     */
    sealed interface UiEvent {
        data object NavigateBack : UiEvent

        data object NavigateNext : UiEvent
    }
}
