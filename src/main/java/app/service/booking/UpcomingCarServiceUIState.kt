/*
 * Holds the immutable state of the upcoming car service screen, which the view model replaces
 * through copy inside a MutableStateFlow: display data, a loading flag, a one-shot Event that the
 * screen handles and then clears, and an optional Dialog.
 */
package app.service.booking

import app.ui3.EmployeeModel
import app.ui3.MapProperties
import ru.zennetix.domain.ServiceType

data class UpcomingCarServiceUIState(
    val loading: Boolean = false,
    val data: ServiceInfo? = null,
    val event: Event? = null,
    val dialog: Dialog? = null,
    val showFireworkAnimation: Boolean = false
) {
    /**
     * True only for Dialog.Error; a Message or Cancel dialog leaves it false.
     */
    val isError get() = dialog is Dialog.Error


    /**
     * Every text field defaults to an empty string, so a default ServiceInfo renders blank text
     * rather than nulls.
     */
    data class ServiceInfo(
        val title: String = "",
        val date: String = "",
        val time: String = "",
        val car: String = "",
        val carNumber: String = "",
        val description: String = "",
        val employeeModel: EmployeeModel? = null,
        val mapProperties: MapProperties? = null,
    ) {
        /**
         * serviceName and servicePrice return car and carNumber unchanged.
         */
        val serviceName get() = car
        val servicePrice get() = carNumber
    }

    sealed interface Event {
        data class Navigate(val title: String, val latitude: Double, val longitude: Double) :
            Event

        data class AddReminder(
            val title: String,
            val startDate: Long,
            val endDate: Long,
            val description: String?,
            val location: String? = null
        ) : Event

        /**
         * needUpdate tells the previous screen whether to reload; isUpdated returns the same
         * value.
         */
        data class GoBack(val needUpdate: Boolean = false) : Event {
            val isUpdated get() = needUpdate
        }
        data class EditService(val carId: String, val serviceId: String, val bookingId: String) : Event
        data class OpenIntent(val intent: android.content.Intent) : Event
        data class ChangeDate(val id: String, val type: ServiceType, val vin: String) : Event
    }

    /**
     * Dialogs are cleared by dismissError, which picks a follow-up event only for Error.
     */
    sealed interface Dialog {
        data object Cancel : Dialog

        data class Error(val text: String) : Dialog
        data class Message(val text: String) : Dialog
    }
}
