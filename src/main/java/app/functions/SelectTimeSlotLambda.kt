/*
 * Handles a tap on a calendar day given as page, week and day indices. It ignores taps while
 * loading or when there is no calendar. Otherwise it marks the day as selected, clears the manager
 * list and dialog, and sets loading before asking the view model to load that date.
 */
package app.functions

import app.ui3.CalendarModel
import kotlinx.coroutines.flow.updateAndGet

class SelectTimeSlotLambda(
    arity: Int,
    flags: Int,
    owner: Class<*>?,
    boundReceiver: Any?,
    name: String,
    signature: String
) : A9.l_2(
    arity,
    flags,
    owner,
    boundReceiver,
    name,
    signature
), (Int, Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Int) {
        val viewModel = b as ServiceDateTimeManagerViewModel
        val uiState = viewModel.uiStateFlow.value
        // A tap that comes while a load is still pending is dropped.
        if (uiState.loading) return
        val calendarModel = uiState.calendarModel ?: return
        // p1 picks the page, p2 the week row and p3 the day within that row.
        val calendarDay = calendarModel.pages[p1].weeks[p2][p3]
        val selectedTime = calendarDay.time
        viewModel.uiState.updateAndGet { state ->
            state.copy(
                loading = true,
                calendarModel = calendarModel.copy(
                    selected = CalendarModel.Selection(selectedTime)
                ),
                managerListModel = null,
                dialog = null,
                // A day of a neighbouring month scrolls to its page, otherwise the scroll position is kept
                indexToScroll = if (p1 + calendarDay.equalsMonth == p1) {
                    state.indexToScroll
                } else {
                    // For example, on page 3 a day with equalsMonth 1 scrolls to page 4, while
                    // equalsMonth 0 keeps the current index.
                    p1 + calendarDay.equalsMonth
                }
            )
        }
        // The fetch starts only after the selection and the loading flag have been written to the
        // state.
        viewModel.loadDate(selectedTime)
    }
}
