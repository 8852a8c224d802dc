/*
 * Holds the immutable state of a parking management screen: a title, a loading flag, optional
 * loaded details, an optional dialog, an optional event and a copy-popup flag. Data groups the
 * parking details, payment rows, vehicles and client. Dialog and Event are sealed, so `when`
 * matches over them can be exhaustive.
 */
package app.actions

import androidx.compose.ui.graphics.Color
import app.client.LocationModel
import app.common.Contact
import app.ui3.CarNumberModel

/**
 * Defaults describe the initial screen: not loading, no details, no dialog, no event and the copy
 * popup hidden.
 */
data class ParkingUiState(
    val title: String = "Управление парковкой",
    val loading: Boolean = false,
    val data: Data? = null,
    val dialog: Dialog? = null,
    val event: Event? = null,
    val showCopyPopup: Boolean = false
) {

    /**
     * The screen reads the three button flags under their show* names.
     */
    data class Data(
        val number: String?,
        val period: Period,
        val location: LocationModel?,
        val document: String?,
        val info: List<Payment>,
        val vehicles: List<Vehicle>,
        val client: Client?,
        val tooltip: String,
        val addVehicleButton: Boolean,
        val prolongButton: Boolean,
        val copyButton: Boolean
    ) {
        /**
         * Each getter returns its constructor flag unchanged, so the plain and show* names can
         * never disagree.
         */
        val showAddVehicleButton: Boolean get() = addVehicleButton
        val showProlongButton: Boolean get() = prolongButton
        val showCopyButton: Boolean get() = copyButton

        /** The period badge: its background ([tariffId]) and text ([groupId]) colours follow the status. */
        data class Period(
            val tariffId: Color,
            val groupId: Color,
            val title: String,
            val titleBold: String
        )

        /**
         * Both vin and carNumber are nullable, so a vehicle row may carry either, both or neither.
         */
        data class Vehicle(
            val text: String,
            val vin: String?,
            val carNumber: CarNumberModel?,
            val canEdit: Boolean
        )

        /**
         * Sealed, so an exhaustive `when` over payment rows must handle Sum, Paid and Tariff.
         */
        sealed interface Payment {

            data class Sum(val title: String, val subtitle: String, val bold: String) : Payment

            data class Paid(val title: String, val paid: Boolean) : Payment

            data class Tariff(val title: String, val subtitle: String) : Payment
        }

        data class Client(val name: String, val icon: String?, val phone: String)
    }

    /**
     * Error is the only dialog kind, so a non-null dialog always carries error text.
     */
    sealed interface Dialog {

        data class Error(val text: String) : Dialog
    }

    sealed interface Event {

        data object NavigateBack : Event

        data class Save(@JvmField val contact: Contact) : Event

        data class Copy(@JvmField val id: String) : Event

        data class CopyToClipboard(@JvmField val text: String) : Event

        data class CallPhone(@JvmField val number: String) : Event

        data class OpenWhatsApp(@JvmField val phone: String) : Event

        /**
         * documentId is always required, while id may be null.
         */
        data class EditVehicle(@JvmField val documentId: String, @JvmField val id: String?) : Event

        data class Prolong(@JvmField val id: String) : Event
    }
}
