/*
 * Holds the immutable state for an employee parking list screen: a paged list of parking rows, the
 * search query and filter selection, at most one dialog and one pending event, plus two display
 * flags. Each row is a ParkingItem that bundles its period, optional tariff, vehicles, location
 * and client, and exposes a few alias getters. ParkingItem and Period write out field-by-field
 * equality, hashing and text by hand, while Vehicle and Tariff get them as data classes.
 */
package employee.parking

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import app.client.Client
import app.client.LocationModel
import app.common.Contact
import app.paging.PageState
import app.ui3.CarNumberModel
import app.ui3.SearchDialogModel

/**
 * Instances are declared immutable, so the vehicles ArrayList inside each item must not be changed
 * once the state is built.
 */
@Immutable
data class EmployeeParkingListUIState(
    val loading: PageState<ParkingItem> = PageState(),

    val query: String? = null,
    val selectedFilterIndex: Int = -1,
    val filterItems: List<String> = emptyList(),

    val dialog: ParkingListDialog? = null,
    val event: ParkingListEvent? = null,
    val showCopyPopup: Boolean = false,
    val showFireworkAnimation: Boolean = false
) {
    /**
     * The state holds a single nullable dialog, so only one dialog can be active at a time and
     * null means none is shown.
     */
    sealed interface ParkingListDialog {
        data class ClientDialog(val data: Client) : ParkingListDialog

        data class Search(
            val model: SearchDialogModel
        ) : ParkingListDialog

        data class Error(
            val text: String,
        ) : ParkingListDialog
    }

    /**
     * Events are one-shot actions kept in the single event field; ResetEvent and DismissEvent
     * carry no data, so every instance of each compares equal.
     */
    sealed interface ParkingListEvent {
        data class NavigateToItem(val id: String) : ParkingListEvent
        data class CallPhone(val number: String) : ParkingListEvent
        data class Save(val contact: Contact) : ParkingListEvent
        data class CopyToClipboard(val text: String) : ParkingListEvent
        data class OpenWhatsApp(val phone: String) : ParkingListEvent
        object ResetEvent : ParkingListEvent
        object DismissEvent : ParkingListEvent
    }

    /**
     * Two items are equal only when all eight constructor fields match, so a change in any one
     * field, including one vehicle, makes the row differ.
     */
    class ParkingItem(
        val id: String,
        val number: String?,
        val period: Period,
        val tariff: Tariff?,
        val vehicles: ArrayList<Vehicle>,
        val location: LocationModel?,
        val client: Client?,
        val tooltip: String
    ) {
        // The cards read the item under these names.
        val label: String? get() = location?.name
        val status: Period get() = period
        /**
         * Only the first vehicle's VIN is used; an empty list or a null VIN both give an empty
         * string.
         */
        val vin: String get() = vehicles.firstOrNull()?.vin.orEmpty()
        val clientName: String get() = client?.name.orEmpty()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParkingItem) return false
            if (id != other.id) return false
            if (number != other.number) return false
            if (period != other.period) return false
            if (tariff != other.tariff) return false
            // ArrayList equality compares size and then each Vehicle in order, and Vehicle's data
            // class equality compares model, vin and number.
            if (vehicles != other.vehicles) return false
            if (location != other.location) return false
            if (client != other.client) return false
            if (tooltip != other.tooltip) return false
            return true
        }

        /**
         * Combines the same fields as equals with the multiplier 31, hashing null as 0, so equal
         * items always produce equal hashes.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (number?.hashCode() ?: 0)
            result = 31 * result + period.hashCode()
            result = 31 * result + (tariff?.hashCode() ?: 0)
            result = 31 * result + vehicles.hashCode()
            result = 31 * result + (location?.hashCode() ?: 0)
            result = 31 * result + (client?.hashCode() ?: 0)
            result = 31 * result + tooltip.hashCode()
            return result
        }

        /**
         * The text starts with "Item(" rather than the class name.
         */
        override fun toString(): String {
            return "Item(id=$id, number=$number, period=$period, tariff=$tariff, vehicles=$vehicles, location=$location, client=$client, tooltip=$tooltip)"
        }
    }

    /**
     * Badge data for a row: the label plus its background and title colors, compared by value.
     */
    class Period(
        val text: String,
        val color: Color,
        val titleColor: Color
    ) {
        /**
         * Alias getters that return the same colors under the names the cards read.
         */
        val background: Color get() = color
        val textColor: Color get() = titleColor

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Period) return false
            if (text != other.text) return false
            if (color != other.color) return false
            if (titleColor != other.titleColor) return false
            return true
        }

        /**
         * Hashes the three fields that equals compares, with the multiplier 31.
         */
        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + color.hashCode()
            result = 31 * result + titleColor.hashCode()
            return result
        }

        override fun toString(): String {
            return "Period(text=$text, color=${color}, titleColor=${titleColor})"
        }
    }

    /**
     * Equality, hashing and copy come from the data class, which ParkingItem relies on when it
     * compares its vehicles lists.
     */
    data class Vehicle(
        val model: String,
        val vin: String?,
        val number: CarNumberModel?
    ) {
        /**
         * Aliases that expose number as plate and vin as description, both nullable.
         */
        val plate: CarNumberModel? get() = number
        val description: String? get() = vin
    }

    /**
     * paymentIcon must be a drawable resource id, as the annotation requires.
     */
    data class Tariff(
        val text: String,
        @DrawableRes val paymentIcon: Int,
    )
}
