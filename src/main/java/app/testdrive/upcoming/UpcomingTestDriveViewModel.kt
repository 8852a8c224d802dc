/*
 * Backs the screen for one upcoming test drive, found by the id in the navigation route. load
 * fetches the document, maps it to display data and keeps the raw record in upcomingDrive. The
 * click handlers read that record to emit events, so they do nothing before a successful load.
 * Dialogs and one-shot events live in the single uiState flow, and refresh clears the event.
 */
package app.testdrive.upcoming

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.RequestResult
import app.common.dateTimeFormat
import app.common.getModelImageUrl
import app.common.parseDate
import app.model.UpcomingTestDrive
import app.domain.ManagerApi
import app.navhost.AuthViewModel
import app.repository.CarRepositoryImpl
import app.testdrive.upcoming.UpcomingTestDriveUIState.Dialog
import app.testdrive.upcoming.UpcomingTestDriveUIState.Event
import app.testdrive.upcoming.UpcomingTestDriveUIState.Data as TestDriveData
import app.testdrive.upcoming.UpcomingTestDrive as UpcomingTestDriveRoute
import app.ui3.EmployeeModel
import app.ui3.MapLocation
import app.ui3.MapProperties
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class UpcomingTestDriveViewModel(
    savedStateHandle: SavedStateHandle
) : AuthViewModel() {

    private val uiState: MutableStateFlow<UpcomingTestDriveState> = MutableStateFlow(UpcomingTestDriveState())
    val state: StateFlow<UpcomingTestDriveState> = uiState.asStateFlow()

    private var upcomingDrive: UpcomingTestDrive? = null
    private var isCancelPending: Boolean = false

    private val driveId: String = savedStateHandle.toRoute<UpcomingTestDriveRoute>().id
    /**
     * The first view model creates the repository and stores it in CarRepositoryImpl.instance, so
     * later ones reuse it.
     */
    private val repository = CarRepositoryImpl.instance
        ?: CarRepositoryImpl().also { CarRepositoryImpl.instance = it }

    /**
     * Locale.ROOT keeps the output the same on every device; 24-hour HH:mm prints 2:05 PM as
     * "14:05".
     */
    private val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.ROOT)

    init {
        load()
    }

    /**
     * Setting loading and clearing dialog first lets a retry started from an error dialog hide
     * that dialog while it runs.
     */
    fun load() {
        uiState.update {
            it.copy(
                loading = true,
                dialog = null
            )
        }
        viewModelScope.launch {
            when (val result = executeWithRetry(3) { repository.fetchDocument(driveId) }) {
                is RequestResult.SuccessResult -> {
                    uiState.update {
                        // The OR keeps an animation that is still playing from being cut off by a
                        // reload; only onAnimationEnd turns it off.
                        it.copy(
                            loading = false,
                            data = result.data.convertToViewData(),
                            showFireworkAnimation = showAnimation || it.showFireworkAnimation
                        )
                    }
                    upcomingDrive = result.data
                    // Calls setShowAnimation(false) once the flag has been copied into the state.
                    if (showAnimation)
                        setShowAnimation(false)
                }
                is RequestResult.ErrorResult ->
                    uiState.update { it.copy(dialog = Dialog.Error(result.text), loading = false) }
                is RequestResult.EmptyResult -> uiState.update { it.copy(loading = false) }
            }
        }
    }

    /**
     * Closing an error dialog also leaves the screen, passing on the pending-cancel flag. Any
     * other dialog just closes and clears the event.
     */
    fun showCancelRequest() {
        uiState.update {
            if (it.dialog is Dialog.Error)
                it.copy(dialog = null, event = throttleEvent(Event.GoBack(isCancelPending)))
            else
                it.copy(dialog = null, event = null)
        }
    }

    /**
     * Only the event is cleared; data and dialog stay as they are.
     */
    override fun refresh() {
        uiState.update {
            it.copy(event = null)
        }
    }

    override val animationTag: String
        get() = "show_upcoming_test_drive_animation"

    /**
     * On success it leaves with GoBack(true). On error it shows a Message dialog. EmptyResult
     * leaves the state unchanged.
     */
    fun onCancelRequest() {
        viewModelScope.launch {
            when (
                val result = executeWithRetry(3) {
                    repository.deleteDocument(driveId)
                }
            ) {
                is RequestResult.SuccessResult ->
                    uiState.update {
                        it.copy(
                            event = throttleEvent(Event.GoBack(true)),
                            loading = false,
                        )
                    }
                is RequestResult.ErrorResult ->
                    uiState.update {
                        it.copy(dialog = Dialog.Message(result.text), loading = false)
                    }
                is RequestResult.EmptyResult -> Unit
            }
        }
    }

    /**
     * Both time fields need time; when it is null, this throws NullPointerException. dateTime uses
     * the shared dateTimeFormat and time uses HH:mm.
     */
    private fun UpcomingTestDrive.convertToViewData() = TestDriveData(
        dateTime = dateTimeFormat.format(parseDate(time ?: throw NullPointerException("time is null"))),
        time = timeFormat.format(parseDate(time ?: throw NullPointerException("time is null"))),
        car = TestDriveData.Car(
            title = "$trimmedBrand $model",
            url = getModelImageUrl(model, trimmedBrand)
        ),
        manager = manager1?.takeIf {
            // The manager is shown only when family is set, as "family name". Without a point,
            // both map and dealerName are null.
            !it.family.isNullOrBlank()
        }?.let {
            EmployeeModel(
                name = "${it.family} ${it.name}",
                job = it.post,
                icon = it.icon,
                rate = it.rating
            )
        },
        map = point?.let {
            // The zoom is fixed at 16.279438 for every drive.
            MapProperties(
                location = MapLocation(it.latitude, it.longitude),
                zoom = 16.279438f
            )
        },
        dealerName = point?.brand,
    )

    fun onDismissDialog() = showCancelRequest()

    fun onBackClick() {
        // GoBack carries isCancelPending, so the previous screen can learn that a cancel is in
        // progress.
        uiState.update { it.copy(event = throttleEvent(Event.GoBack(isCancelPending))) }
    }

    /** Asks before cancelling: the screen shows the confirmation for NoDialog. */
    fun onCancelClick() {
        uiState.update { it.copy(dialog = Dialog.NoDialog) }
    }

    fun onAnimationEnd() {
        uiState.update { it.copy(showFireworkAnimation = false) }
    }

    fun onChangeDateClick() {
        // Before the first successful load upcomingDrive is null, so the click is ignored.
        val drive = upcomingDrive ?: return
        uiState.update { it.copy(event = throttleEvent(Event.ChangeDate(drive.id, drive.vin, drive.trimmedBrand, drive.model))) }
    }

    fun onNavigateClick() {
        val point = upcomingDrive?.point ?: return
        // When the point has no brand, a fixed label takes its place.
        uiState.update { it.copy(event = throttleEvent(Event.Navigate(point.brand ?: "Дилерский центр", point.latitude, point.longitude))) }
    }

    /** The test drive goes into the calendar, an hour from its start. */
    fun onAddToCalendarClick() {
        val drive = upcomingDrive ?: return
        // A missing time means no reminder; start is in epoch milliseconds.
        val start = parseDate(drive.time ?: return).time
        uiState.update {
            // The end is start plus 3,600,000 ms, so a 10:00 start ends at 11:00.
            it.copy(event = throttleEvent(Event.AddReminder("Тест-драйв ${drive.trimmedBrand} ${drive.model}", start, start + 60 * 60 * 1000L, drive.manager, drive.point?.brand)))
        }
    }

    /**
     * Reads and writes the flag that onBackClick and showCancelRequest place in GoBack.
     */
    var cancelPending: Boolean
        get() = isCancelPending
        set(value) { isCancelPending = value }

    /**
     * Same as load: it sets loading and fetches again.
     */
    fun loadUpcoming() = load()
}
