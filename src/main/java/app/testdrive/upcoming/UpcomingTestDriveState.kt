/*
 * Immutable screen state for an upcoming test drive: a loading flag, optional booking Data, a
 * pending navigation Event and an optional Dialog. Data adds alias getters and derives DealerInfo
 * from its map fields.
 */
package app.testdrive.upcoming

import app.ui3.EmployeeModel
import app.ui3.MapProperties

data class UpcomingTestDriveUIState(
    val loading: Boolean = false,
    val data: Data? = null,
    val showFireworkAnimation: Boolean = false,
    val event: Event? = null,
    val dialog: Dialog? = null,
) {
    val isLoading get() = loading
    /**
     * True only for Error; Message and NoDialog leave it false.
     */
    val showError get() = dialog is Dialog.Error

    /** The dealer's point on the map and its name. */
    data class DealerInfo(val name: String?, val properties: MapProperties)

    data class Data(
        val dateTime: String = "",
        val time: String = "",
        val car: Car? = null,
        val manager: EmployeeModel? = null,
        val map: MapProperties? = null,
        val dealerName: String? = null,
    ) {
        data class Car(val title: String, val url: String) {
            val name get() = title
            val image get() = url
        }

        val date get() = dateTime
        /**
         * Unlike the get() aliases, seller is a stored property set from manager. It is not a
         * constructor parameter, so equals, hashCode and toString ignore it.
         */
        val seller = manager
        /**
         * Null when map is null. Otherwise it wraps dealerName, which may itself be null, with the
         * map properties.
         */
        val dealer get() = map?.let { DealerInfo(dealerName, it) }
    }

    sealed interface Event {
        data class Navigate(
            val title: String, val latitude: Double, val longitude: Double
        ) : Event

        data class ChangeDate(
            val id: String,
            val vin: String,
            val brand: String,
            val model: String
        ) : Event

        data class GoBack(val needUpdate: Boolean = false) : Event

        data class AddReminder(
            val title: String,
            val startDate: Long,
            val endDate: Long,
            val description: String?,
            val location: String? = null
        ) : Event
    }

    sealed interface Dialog {
        /**
         * A singleton that is distinct from a null dialog, and the screen handles the two
         * differently.
         */
        object NoDialog : Dialog
        data class Error(val text: String) : Dialog
        data class Message(val text: String) : Dialog
    }
}

typealias UpcomingTestDriveState = UpcomingTestDriveUIState
