/*
 * Holds the immutable screen state for picking a test drive date. The coroutines replace it
 * through copy inside state.update, and the sealed Event and Dialog types list the outcomes the
 * screen can show.
 */
package app.testdrive

import app.ui3.AvailableTimeModel
import app.ui3.CalendarModel

data class TestDriveDateUIState(
    val loading: Boolean = false,
    val model: String = "",
    val image: String? = null,
    val calendarModel: CalendarModel = CalendarModel(),
    val availableTimeModel: AvailableTimeModel? = null,
    val event: Event? = null,
    val indexToScroll: Int = 0,
    val dialog: Dialog? = null,
) {
    sealed interface Event {
        data object Back : Event
        data object Next : Event
        data class Message(val text: String) : Event
        data class AddReminder(
            val title: String,
            val startTime: Long,
            val endTime: Long,
            val description: String?,
        ) : Event
    }

    sealed interface Dialog {
        /**
         * navigateBack tells the screen whether closing the message also leaves it; it is true for
         * the missing model and false for the booking errors.
         */
        data class Message(val text: String, val navigateBack: Boolean) : Dialog
        data object Success : Dialog
    }
}

/**
 * This alias makes both spellings name the same type.
 */
typealias TestDriveDateUiState = TestDriveDateUIState
