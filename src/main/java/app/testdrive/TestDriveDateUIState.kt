package app.testdrive

import app.ui3.AvailableTimeModel
import app.ui3.CalendarModel

/**
 * Immutable screen state. The coroutines change it only through copy inside state.update, so
 * fields they leave out keep their current values.
 */
data class TestDriveDateUIState(
    val loading: Boolean = false,
    val model: String = "",
    val image: String? = null,
    val calendarModel: CalendarModel = CalendarModel(3, null),
    val availableTimeModel: AvailableTimeModel? = null,
    val event: Event? = null,
    val indexToScroll: Int = 0,
    val dialog: Dialog2? = null,
) {
    sealed interface Event {
        data object NavigateBack : Event
        data object NavigateNext : Event
        data class AddReminder(
            val title: String,
            val startTime: Long,
            val endTime: Long,
            val description: String?,
        ) : Event
    }

    sealed interface Dialog2 {
        /**
         * navigateBack is true only when the model lookup fails and the screen cannot continue.
         * Selection and save errors pass false.
         */
        data class Message(val text: String, val navigateBack: Boolean) : Dialog2
        data object Success : Dialog2
    }
}
