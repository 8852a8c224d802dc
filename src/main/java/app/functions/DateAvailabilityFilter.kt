package app.functions

import app.functions.ServiceDateTimeViewModel as ServiceDateTimeManagerViewModel
import java.util.Calendar

class DateAvailabilityFilter(
    private val availableDates: Set<String>,
    private val viewModel: ServiceDateTimeManagerViewModel
) : (Calendar) -> Boolean {
    /**
     * A day matches when its viewModel.dateFormat text is in availableDates, so both must use the
     * same format.
     */
    override fun invoke(calendar: Calendar): Boolean =
        viewModel.dateFormat.format(calendar.time) in availableDates
}
