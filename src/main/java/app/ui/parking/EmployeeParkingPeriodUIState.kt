/*
 * Holds the immutable state of the parking period screen. Here -1 in selectedLocation or
 * selectedPeriod means no choice, a null event or dialog means nothing is pending, and a null
 * client, vehicle or periods hides that section.
 */
package app.ui.parking

import app.client.Client
import app.client.Vehicle

data class EmployeeParkingPeriodUIState(
    val loading: Boolean = false,
    val event: Event? = null,
    val client: Client? = null,
    val vehicle: Vehicle? = null,
    val showData : Boolean = false,
    val selectedLocation: Int = -1,
    val locationItems: List<String> =listOf(),
    val periods: List<Period>? = null,
    val selectedPeriod: Int = -1,
    val dialog: Dialog? = null,
) {
    sealed interface Event {
        data class NavigateNext(
            val clientId: String,
            val vehicleId:String,
            val locationId: String,
            val period : Int
        ) : Event
        object Dismissed : Event
    }
    sealed interface Dialog {
        data class Error(val text: String) : Dialog
    }
    data class Period(val title: String, val description: String)
}
