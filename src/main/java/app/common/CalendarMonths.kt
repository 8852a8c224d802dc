/*
 * Builds one calendar page for the month of the given Calendar: a title whose first letter is
 * upper-cased, and rows of seven days that each start on Monday. The Calendar is moved in place
 * and ends one day past the last day shown.
 */
package app.common

import app.ui3.CalendarModel
import app.ui3.DayModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object CalendarMonths {

    private val dateFormat by lazy {
        SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    }

    fun buildMonth(
        calendar: Calendar,
        predicate: (Calendar) -> Boolean,
        todayPredicate: (Calendar) -> Boolean,
    ): CalendarModel.Page {
        val month = calendar[Calendar.MONTH]

        var name = dateFormat.format(calendar.time)
        if (name.isNotEmpty()) {
            name = name.substring(0, 1).uppercase(Locale.ROOT) + name.substring(1)
        }

        // Steps back to the Monday on or before the current date; for example, Wednesday gives -2
        // and Sunday gives -6.
        val offset = when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> -6
            Calendar.MONDAY -> 0
            Calendar.TUESDAY -> -1
            Calendar.WEDNESDAY -> -2
            Calendar.THURSDAY -> -3
            Calendar.FRIDAY -> -4
            else /* Calendar.SATURDAY */ -> -5
        }
        calendar.add(Calendar.DAY_OF_YEAR, offset)

        var week = mutableListOf<DayModel>()
        val weeks = mutableListOf(week)

        // Runs until a row is full and the next day falls outside the month, so the last row is
        // padded with days of the next month.
        do {
            if (week.size == 7) {
                week = mutableListOf()
                weeks.add(week)
            }
            val text = calendar[Calendar.DAY_OF_MONTH].toString()
            val value = predicate(calendar)
            val today = todayPredicate(calendar)
            val utcInt = calendar.timeInMillis
            // equalsMonth is 0 inside the month; for example, on December's page the trailing
            // January days get 0 - 11 = -11.
            week += DayModel(
                text,
                utcInt,
                enabled = value,
                today = today,
                equalsMonth = calendar[Calendar.MONTH] - month
            )
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        } while (week.size != 7 || calendar[Calendar.MONTH] == month)

        return CalendarModel.Page(name, weeks)
    }
}
