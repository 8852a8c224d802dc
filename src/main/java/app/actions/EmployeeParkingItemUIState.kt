package app.actions

import androidx.compose.ui.graphics.Color
import app.client.LocationModel
import app.common.Contact
import app.ui3.CarNumberModel

/**
 * Every field has a default, so an empty constructor gives the not-yet-loaded screen: no data, no
 * dialog, copy popup hidden.
 */
data class EmployeeParkingItemUIState(
    val title: String = "Управление парковкой",
    val loading: Boolean = false,
    val data: Data? = null,
    val dialog: Dialog? = null,
    val event: Event? = null,
    val showCopyPopup: Boolean = false
) {

    /**
     * info and vehicles are lists of Any, so readers must check each element's type themselves.
     */
    data class Data(
        val number: String?,
        val period: Period,
        val location: LocationModel?,
        val document: String?,
        val info: ArrayList<Any>,
        val vehicles: ArrayList<Any>,
        val client: Client?,
        val tooltip: String,
        val showAddVehicleButton: Boolean,
        val showProlongButton: Boolean,
        val showCopyButton: Boolean
    ) {
        data class Period(
            val start: String,
            val end: String,
            val color: Color,
            val titleColor: Color
        )

        data class Vehicle(
            val model: String,
            val vin: String?,
            val numberModel: CarNumberModel?,
            val showChangeButton: Boolean
        )

        /**
         * Amounts and periods are plain strings, so nothing here parses or adds them.
         */
        sealed interface Payment {

            data class Sum(val month: String, val days: String, val sum: String) : Payment

            data class Paid(val sum: String, val paid: Boolean) : Payment

            data class Tariff(val title: String, val price: String) : Payment
        }

        data class Client(val name: String, val icon: String?, val phone: String)
    }

    sealed interface Dialog {

        data class Error(val text: String) : Dialog
    }

    /**
     * The state holds a single nullable event, so at most one event is pending at a time; setting
     * a new one replaces any earlier one.
     */
    sealed interface Event {

        data object NavigateBack : Event

        data class Save(val contact: Contact) : Event

        data class Copy(val id: String) : Event

        data class CopyToClipboard(val text: String) : Event

        data class CallPhone(val number: String) : Event

        data class OpenWhatsApp(val phone: String) : Event

        data class EditVehicle(val documentId: String, val id: String?) : Event

        data class Prolong(val id: String) : Event
    }
}
