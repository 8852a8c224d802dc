package app.service.booking

import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import androidx.lifecycle.viewModelScope
import app.common.parseDate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import ru.zennetix.base.Analytics

/** The upcoming service visit's route: the visit's number. */
@Serializable
data class UpcomingServiceArgs(val id: String) {
    val carId: String get() = id
}

/** The screen's actions on an upcoming service visit. */

fun UpcomingCarServiceViewModel.onBackClick() = goBack()

fun UpcomingCarServiceViewModel.onDismissDialog() = dismissError()

fun UpcomingCarServiceViewModel.onAnimationEnd() {
    state.update { it.copy(showFireworkAnimation = false) }
}

/** Asks before cancelling the visit. */
fun UpcomingCarServiceViewModel.onCancelClick() {
    if (Analytics.instance == null) Analytics.instance = Analytics()
    Analytics.log(Analytics.Event.PREREG_SERVICE_CANCEL_CLICK)
    state.update { it.copy(dialog = UpcomingCarServiceUIState.Dialog.Cancel) }
}

fun UpcomingCarServiceViewModel.onCancelRequest() {
    state.update { it.copy(loading = true, dialog = null) }
    viewModelScope.launch { cancelRequestCoroutine() }
}

/** The visit goes into the calendar, an hour from its start. */
fun UpcomingCarServiceViewModel.onAddToCalendarClick() {
    val visit = service ?: return
    val start = visit.dateTime.parseDate().time
    val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, "Сервис: ${visit.auto.model}")
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, start + 60 * 60 * 1000L)
        .putExtra(CalendarContract.Events.DESCRIPTION, visit.note)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, visit.point?.brand)
    state.update { it.copy(event = throttleEvent(UpcomingCarServiceUIState.Event.OpenIntent(intent))) }
}

/** The dealer's place on a map. */
fun UpcomingCarServiceViewModel.onNavigateClick() {
    val point = service?.point ?: return
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:${point.latitude},${point.longitude}?q=${point.latitude},${point.longitude}"))
    state.update { it.copy(event = throttleEvent(UpcomingCarServiceUIState.Event.OpenIntent(intent))) }
}

/** Another date for the visit: the booking's date step for this car and service, editing this visit. */
fun UpcomingCarServiceViewModel.onChangeDateClick() {
    val visit = service ?: return
    state.update { it.copy(event = throttleEvent(UpcomingCarServiceUIState.Event.EditService(visit.auto.vin, visit.type.toString(), visit.numb))) }
}

fun <T> UpcomingCarServiceViewModel.prepareEvent(event: T): T? = throttleEvent(event)
