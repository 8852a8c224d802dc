/*
 * Immutable screen state for choosing a service date, time slot and manager, replaced by copying
 * through the view model's state flow. The nested sealed types hold the dialog notices and the
 * navigation or reminder events the screen reacts to.
 */
package app.functions

import app.ui3.AvailableTimeModel
import app.ui3.CalendarModel

data class ServiceDateManagerUIState(
    val loading: Boolean = false,
    val manager: ManagerList.Manager? = null,
    val calendarModel: CalendarModel? = null,
    val availableTimeModel: AvailableTimeModel? = null,
    val managerListModel: ManagerList? = null,
    val event: Event? = null,
    val dialog: Notice? = null,
    val indexToScroll: Int = 0,
    val showAvailabilityError: Boolean = false,
) {
    /**
     * Read-only aliases for managerListModel and showAvailabilityError.
     */
    val managers get() = managerListModel
    val serviceUnavailable get() = showAvailabilityError

    /**
     * Success carries no text, while Error and Message each carry the text to show.
     */
    sealed interface Notice {
        data class Error(val text: String) : Notice
        data class Message(val text: String) : Notice
        data object Success : Notice
    }

    sealed interface Event {
        data object NavigateNext : Event
        data object NavigateBack : Event
        /**
         * The start and end times are Long values, and the description defaults to a fixed
         * reminder text.
         */
        data class AddReminder(
            val title: String,
            val startTime: kotlin.Long,
            val endTime: kotlin.Long,
            val description: String = "Если ваши планы изменились, пожалуйста сообщите нам по телефону +7 000 000-00-00 или перенесите запись в мобильном приложении.",
        ) : Event
    }
}
