/*
 * Holds the whole state of a screen where a tariff and a place in it are picked: a loading flag, a
 * pending event, an optional error dialog and the loaded data. The view model never changes fields
 * in place; it swaps in a new copy of this state on each change.
 */
package app.contract.ui

import app.client.Client
import app.client.Vehicle

data class EmployeeParkingPlaceUIState(
    val loading: Boolean = false,
    val event: Event? = null,
    val dialog: Dialog? = null,
    val data: Data? = null
) {
    sealed interface Dialog {
        data class Error(val text: String) : Dialog
    }

    sealed interface Event {
        object Dismiss : Event

        /**
         * Carries the client, vehicle, location and period ids from the navigation arguments,
         * together with the picked rate row and place position.
         */
        data class NavigateNext(
            val clientId: String,
            val vehicleId: String,
            val locationId: String,
            val period: Int,
            val rate: Int,
            val place: Int
        ) : Event
    }

    data class Data(
        val client: Client,
        val vehicle: Vehicle,
        val parking: Parking,
        val rates: List<Rate>,
        val selectedItem: Pair<Int, Int>? = null,
    ) {
        data class Parking(
            val parking: String,
            val periodTitle: String,
            val periodDescription: String
        )

        data class Rate(
            val tariff: String,
            val dayPrice: String,
            val period: String,
            val periodDays: String,
            val periodPrice: String,
            val places: List<String>
        ) {
            /**
             * Returns period unchanged.
             */
            val periodName: String get() = period
        }
    }
}

/** The place step's screen names its state this way. */
typealias EmployeeParkingPlaceUiState = EmployeeParkingPlaceUIState
