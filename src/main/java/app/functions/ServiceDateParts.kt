package app.functions

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import app.ui3.AvailableTimeModel
import app.ui3.CalendarModel
import app.ui3.MonthSelector

/** The service date step's parts: the free masters, the calendar, the slot chosen, the events' handling. */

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

@Composable
fun ManagerCard(manager: ManagerList.Manager, onClick: () -> Unit, selected: Boolean) =
    Column(Modifier.fillMaxSize().background(if (selected) AppColors.primary else Color.White).clickable(onClick = onClick).padding(10.dp)) {
        BasicText(manager.name, style = TextStyles.body.copy(color = if (selected) Color.White else Color.Black))
        manager.post?.let { BasicText(it, style = TextStyles.caption) }
    }

/** The months' days: a tap reports the day's page, week and place in the week. */
@Composable
fun DaysCalendar(model: CalendarModel, onDayItemSelected: (Int, Int, Int) -> Unit) =
    MonthSelector(0, model, onItemClick = { day, _, page ->
        model.pages[page].weeks.withIndex().firstNotNullOfOrNull { (week, days) -> days.indexOf(day).takeIf { it >= 0 }?.let { week to it } }
            ?.let { (week, index) -> onDayItemSelected(page, week, index) }
    })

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
