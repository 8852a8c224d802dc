/*
 * Predicate that accepts a day only if its text in the view model's dateFormat is listed in
 * availableDates.
 */
package app.functions

import java.util.Calendar

class DateAvailabilityFilter(
    private val availableDates: Set<String>,
    private val viewModel: ServiceDateTimeViewModel
) : (Calendar) -> Boolean {
    override fun invoke(calendar: Calendar): Boolean =
        viewModel.dateFormat.format(calendar.time) in availableDates
}
