/*
 * Builds a suspend block that dispatches one pending UI event either to a callback or to a system
 * intent, and then tells the view model that the event has been consumed.
 */
package app.service.booking

import android.content.Context
import ru.zennetix.domain.ServiceType
import app.common.IntentUtils
import kotlinx.coroutines.CoroutineScope

/**
 * The event is captured when the block is built, so a new event needs a new block.
 */
internal fun upcomingCarServiceEventHandler(
    event: UpcomingCarServiceUiState.Event?,
    onOpenService: (String, ServiceType, String) -> Unit,
    onClose: (Boolean?) -> Unit,
    context: Context,
    viewModel: UpcomingCarServiceViewModel
): suspend CoroutineScope.() -> Unit = handler@{
    when (event) {
        is UpcomingCarServiceUiState.Event.OpenService -> onOpenService(event.id, event.type, event.name)
        is UpcomingCarServiceUiState.Event.Close -> onClose(event.refresh)
        is UpcomingCarServiceUiState.Event.AddToCalendar -> IntentUtils.addCalendarEvent(
            context,
            event.title,
            event.begin,
            event.end,
            event.description
        )
        is UpcomingCarServiceUiState.Event.OpenRoute -> IntentUtils.openRoute(
            context,
            event.latitude,
            event.longitude,
            event.label
        )
        // A null event returns early without calling onEventHandled; every other branch falls
        // through to it.
        null -> return@handler
    }
    // The event has been handled, so it is cleared from the state
    viewModel.onEventHandled()
}
