package app.functions

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import app.ui3.AvailableTimeModel

/** The service date step's models: the free masters, the scroll target, the slot chosen, the events' handling. */

/** The masters free at the chosen time; [selectedIndex] -1 while none is chosen. */
data class ManagerList(val managers: List<Manager>, val selectedIndex: Int = -1) {
    data class Manager(val id: String, val name: String, val post: String?, val photo: String?)
}

/** Where the step last scrolled to: the first two targets don't scroll the content. */
data class CarCatalogViewModel(val target: Target = Target.NONE, val offset: Int = 0) {
    enum class Target { NONE, CALENDAR, TIME_SLOTS, MANAGERS, UNAVAILABLE }
}

/** The slot chosen: its row and column, once both are. */
val AvailableTimeModel.selectedSlot: Pair<Int, Int>?
    get() = selected?.let { (row, column) -> if (row != null && column != null) row to column else null }

/** The step's events: back, on (the booking made), or the visit into the calendar. */
fun ServiceDateManagerUIState.Event.handle(context: Context, navigateBack: () -> Unit, navigateNext: () -> Unit) = when (this) {
    ServiceDateManagerUIState.Event.NavigateBack -> navigateBack()
    ServiceDateManagerUIState.Event.NavigateNext -> navigateNext()
    is ServiceDateManagerUIState.Event.AddReminder -> {
        context.startActivity(
            Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI).putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime).putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
        )
        navigateNext()
    }
}
