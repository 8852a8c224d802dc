package app.functions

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
import app.ui3.CalendarModel
import app.ui3.MonthSelector

/** The service date step's parts: the free masters, the calendar, the slot chosen, the events' handling. */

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
