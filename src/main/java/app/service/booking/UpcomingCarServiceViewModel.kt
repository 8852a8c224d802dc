/*
 * Loads one upcoming car service visit for the carId taken from the navigation route and exposes
 * it as a read-only StateFlow of UpcomingCarServiceUIState. Every change goes through state.update
 * with copy, so each edit applies to the latest value. load runs from init and again from refresh:
 * it sets loading, fetches the document, maps the response into display strings and writes them,
 * or writes an Error dialog. An event stays in state until the screen calls onEventHandled. The
 * cancel request extension works on the same carId, repository and state.
 */
package app.service.booking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.DateFormats
import app.common.RequestResult
import app.common.parseDate
import app.model.UpcomingCarServiceResponse
import app.navhost.AuthViewModel
import app.repository.OrderRepository
import app.service.booking.UpcomingCarServiceUIState.Event
import app.ui3.EmployeeModel
import app.ui3.MapLocation
import app.ui3.MapProperties
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import java.text.SimpleDateFormat
import java.util.Locale

class UpcomingCarServiceViewModel (
    savedStateHandle: SavedStateHandle
) : AuthViewModel() {
    override val animationTag: String
        get() = "show_upcoming_car_animation"

    /**
     * Holds the last successful response; while it is null, the next success is tracked as a first
     * view.
     */
    var service: UpcomingCarServiceResponse? = null
    /**
     * goBack passes this on as GoBack.needUpdate.
     */
    var needUpdate: Boolean = false
    /**
     * Read from the UpcomingServiceArgs route, so the SavedStateHandle must hold that route when
     * the view model is built.
     */
    internal val carId: String = savedStateHandle.toRoute<UpcomingServiceArgs>().carId
    /**
     * OrderRepository.instance is created on first use and then reused by every later view model.
     */
    internal val repository: OrderRepository = run {
        if (OrderRepository.instance == null) {
            OrderRepository.instance = OrderRepository()
        }
        OrderRepository.instance!!
    }

    internal val state = MutableStateFlow(UpcomingCarServiceUIState())
    val uiState = state.asStateFlow()

    /**
     * Locale.ROOT keeps the 24-hour time the same on any device locale, for example 14:05.
     */
    private val dateFormat = SimpleDateFormat("HH:mm", Locale.ROOT)

    /**
     * The pending event is cleared and the visit is loaded again.
     */
    override fun refresh() {
        state.update {
            it.copy(
                event = null,
            )
        }
        load()
    }

    /** The screen has acted on the event: it is cleared. */
    override fun onEventHandled() = state.update { it.copy(event = null) }

    /**
     * The first load starts when the view model is created, so loading is already true before the
     * screen collects state.
     */
    init {
        load()
    }

    fun load() {
        // Clearing the dialog first drops any earlier Error, so isError is false while the new
        // request runs.
        state.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            when (
                val result =
                    executeWithRetry(3) { repository.fetchDocument(carId) }) {
                is RequestResult.SuccessResult -> {
                    state.update {
                        val data = result.data
                        // The date is parsed once and feeds title, date and time in three formats.
                        val date = data.dateTime.parseDate()
                        it.copy(
                            loading = false, data = UpcomingCarServiceUIState.ServiceInfo(
                                title = DateFormats.dateTimeFormat.format(
                                    date
                                ),
                                date = DateFormats.getDateTimeFormat()
                                    .format(date),
                                time = dateFormat.format(date),
                                car = data.auto.model,
                                carNumber = data.auto.number?.let { number ->
                                    // a space goes right after the last letter of the plate
                                    val lastLetter = number.indexOfLast { char -> char.isLetter() }
                                    // Example: "A123BC77" has its last letter C at index 5, so a
                                    // space goes in at 6, giving "a123bc 77"; a plate without
                                    // letters gives -1 and is only lowercased.
                                    val spaced = if (lastLetter > -1) {
                                        number.replaceRange(lastLetter + 1, lastLetter + 1, " ")
                                    } else {
                                        number
                                    }
                                    spaced.lowercase(Locale.ROOT)
                                } ?: "",
                                description = data.note?.replace("<br>", "\n") ?: "",
                                employeeModel = data.manager?.run {
                                    // The display name is family and name joined by one space.
                                    EmployeeModel(
                                        "$family $name",
                                        post,
                                        icon,
                                        rating
                                    )
                                },
                                mapProperties = data.point?.run {
                                    // Built only when point is present; otherwise mapProperties
                                    // stays null.
                                    MapProperties(
                                        location = MapLocation(latitude, longitude),
                                        zoom = 16.279438f
                                    )
                                }
                            ),
                            showFireworkAnimation = showAnimation
                        )
                    }
                    // service is set right after this check, so only the first success in this
                    // view model's life is tracked, and later refreshes are not.
                    if (service == null) {
                        if (Analytics.instance == null) {
                            Analytics.instance = Analytics()
                        }
                        Analytics.track(Analytics.ArchiveEvent.PREREG_SERVICE)
                    }
                    service = result.data
                    // The flag was already copied into state above; setShowAnimation(false) is
                    // called only when it was on.
                    if (showAnimation) setShowAnimation(false)
                }

                is RequestResult.ErrorResult -> state.update {
                    // Earlier data is kept and an Error dialog is shown, which dismissError turns
                    // into GoBack.
                    it.copy(
                        loading = false, dialog = UpcomingCarServiceUIState.Dialog.Error(
                            result.text
                        )
                    )
                }

                is RequestResult.EmptyResult -> {}
            }
        }
    }

    /**
     * The previous screen gets needUpdate as it stands at the time of the call.
     */
    fun goBack() {
        state.update {
            it.copy(event = Event.GoBack(needUpdate))
        }
    }

    /**
     * Dismissing an Error leaves the screen with GoBack(false) through prepareEvent; dismissing
     * any other dialog clears it and sets event to null.
     */
    fun dismissError() {
        state.update {
            it.copy(
                event = if (it.dialog is UpcomingCarServiceUIState.Dialog.Error) prepareEvent(
                    UpcomingCarServiceUIState.Event.GoBack(
                        false
                    )
                ) else null, dialog = null
            )
        }
    }
}
