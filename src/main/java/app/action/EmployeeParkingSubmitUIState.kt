package app.action

import app.client.Client
import app.client.Vehicle

/**
 * The screen renders from this one snapshot. Data stays null until loaded, and loading, event and
 * dialog vary independently of it.
 */
data class ParkingSubmitState(
    val loading: Boolean = false,
    val event: UiEvent? = null,
    val dialog: DialogState? = null,
    val data: SubmitData? = null,
) {
    data class SubmitData(
        val client: Client,
        val vehicle: Vehicle,
        val parking: ParkingInfo,
        val place: PlaceInfo,
    ) {
        val placeInfo: PlaceInfo get() = place

        /** The parking lot, the period's title and its dates; cards read the first two as parking and periodTitle. */
        data class ParkingInfo(
            val name: String,
            val schedule: String,
            val period: String,
        ) {
            val parking: String get() = name
            val periodTitle: String get() = schedule
        }

        /** [price] is the price of the whole period, [dayPrice] of a day. */
        data class PlaceInfo(
            val tariff: String,
            val price: String,
            val dayPrice: String,
            val durationDays: String,
            val placeNumber: String?,
        ) {
            val place: String? get() = placeNumber
            val periodDays: String get() = durationDays
            val periodPrice: String get() = price
        }
    }

    sealed interface DialogState {
        data object SuccessDialog : DialogState
        data class MessageDialog(val text: String) : DialogState

        data class ErrorDialog(val text: String) : DialogState
    }

    /**
     * Navigation requests handed to the screen, not content to render.
     */
    sealed interface UiEvent {
        data object NavigateBackEvent : UiEvent

        data object NavigateNextEvent : UiEvent
    }
}
