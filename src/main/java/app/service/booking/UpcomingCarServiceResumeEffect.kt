/*
 * Returns a suspend block that, when refresh is true, marks the view model as needing an update
 * and then reloads it.
 */
package app.service.booking

import kotlinx.coroutines.CoroutineScope

internal fun upcomingCarServiceResumeEffect(
    refresh: Boolean,
    viewModel: UpcomingCarServiceViewModel
): suspend CoroutineScope.() -> Unit = {
    if (refresh) {
        // Set before refresh() is called, so the reload already sees the flag.
        viewModel.needUpdate = true
        viewModel.refresh()
    }
}
