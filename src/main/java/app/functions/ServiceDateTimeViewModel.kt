/*
 * Drives the service booking's date step. `load` fetches the dates and builds three calendar
 * months. Picking a day fetches its free times, and picking a time fetches the free masters.
 * `onNextClick` books or moves the visit, then keeps the slot for the reminder. Requests run in
 * `viewModelScope`, and each one updates the single `uiState`. `day` and `time` carry the choices
 * from one step to the next.
 */
package app.functions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.holder.GsonUtils
import app.navhost.AuthViewModel
import app.repository.OrderRepository
import app.ui3.AvailableTimeModel
import app.ui3.CalendarModel
import app.ui3.DayModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.service.ServiceDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The service booking's date step: the days the service has free time for the car and type, the
 * day's free times, the masters free then (unless the booking came with one), and the booking
 * made, or moved when the route carries the visit's id.
 */
class ServiceDateTimeViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {
    /**
     * The route is decoded from the saved state, so the same arguments come back after process
     * recreation.
     */
    internal val args: ServiceDate = GsonUtils.restore(savedStateHandle, ServiceDate::class)
    /**
     * Uses the shared repository instance, creating and storing it only when none exists yet.
     */
    val repository = OrderRepository.instance ?: OrderRepository().also { OrderRepository.instance = it }
    /**
     * The day string sent to the server and parsed back in onNextClick: two-digit day and month
     * and a four-digit year, with a root locale so the digits do not depend on the device.
     */
    val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)

    /**
     * A non-empty master from the route becomes a fixed master. An empty or null one leaves
     * manager null, and masters are then loaded per time.
     */
    val uiState = MutableStateFlow(
        ServiceDateManagerUIState(manager = args.manager?.takeIf { it.isNotEmpty() }?.let { ManagerList.Manager(it, "Ваш мастер", null, null) })
    )
    /**
     * The read-only view that the screen collects.
     */
    val uiStateFlow = uiState.asStateFlow()

    /**
     * The chosen day, formatted by dateFormat.
     */
    private var day: String? = null
    /**
     * The chosen time slot text.
     */
    private var time: String? = null
    /**
     * The latest masters request, kept so a newer time choice can cancel it.
     */
    private var managersJob: Job? = null

    /** When the booking was made: the reminder's time. */
    var currentDate: Date? = null

    /**
     * The calendar starts loading as soon as the view model exists.
     */
    init {
        load()
    }

    override fun refresh() {
        // Clears the event once the screen has handled it.
        uiState.update { it.copy(event = null) }
    }

    /** The days with free time, as months from this one. */
    fun load() {
        // Clearing the dialog hides an earlier error while retrying.
        uiState.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            // A missing master is sent as an empty string. EmptyResult changes nothing.
            when (val result = executeWithRetry(3) { repository.getServiceCost(args.vin, args.manager.orEmpty(), args.type) }) {
                is RequestResult.SuccessResult -> {
                    // Only results with a date count, and repeated dates collapse into one entry
                    // of the set.
                    val free = result.data.mapNotNull { it.date }.toSet()
                    uiState.update {
                        // An empty set still builds the calendar but raises the availability
                        // error.
                        it.copy(loading = false, calendarModel = calendar(free), showAvailabilityError = free.isEmpty())
                    }
                }
                is RequestResult.ErrorResult -> uiState.update { it.copy(loading = false, dialog = ServiceDateManagerUIState.Notice.Error(result.text)) }
                is RequestResult.EmptyResult -> Unit
            }
        }
    }

    fun onDayItemSelected(page: Int, week: Int, index: Int) {
        val state = uiState.value
        val calendar = state.calendarModel ?: return
        // Indices are page, week row and cell. Any index out of range just returns.
        val chosen = calendar.pages.getOrNull(page)?.weeks?.getOrNull(week)?.getOrNull(index) ?: return
        // Padding cells are disabled, so they are ignored here too, as is any tap while loading.
        if (state.loading || !chosen.enabled) return
        day = dateFormat.format(Date(chosen.time))
        // The old time is dropped so onNextClick cannot book it on the new day.
        time = null
        // Clears the previous times and masters, and keeps the page so the calendar can scroll
        // back to it.
        uiState.update {
            it.copy(
                loading = true, availableTimeModel = null, managerListModel = null, indexToScroll = page,
                calendarModel = calendar.copy(selected = CalendarModel.Selection(chosen.time)),
            )
        }
        viewModelScope.launch {
            when (val result = executeWithRetry(3) { repository.getServiceTimes(args.vin, args.type, day!!, args.manager.orEmpty()) }) {
                is RequestResult.SuccessResult -> uiState.update {
                    // Keeps free slots only, in rows of four. For example, ten free times make
                    // rows of 4, 4 and 2, with nothing selected.
                    it.copy(loading = false, availableTimeModel = AvailableTimeModel(result.data.filter { t -> t.isFree }.map { t -> t.time }.chunked(4), null))
                }
                is RequestResult.ErrorResult -> uiState.update { it.copy(loading = false, dialog = ServiceDateManagerUIState.Notice.Message(result.text)) }
                is RequestResult.EmptyResult -> Unit
            }
        }
    }

    /** A time: the masters free then, unless the booking came with its master. */
    fun onTimeItemSelected(row: Int, column: Int) {
        val slots = uiState.value.availableTimeModel ?: return
        // Row and column index the four-wide grid. A cell out of range leaves the state unchanged.
        time = slots.time.getOrNull(row)?.getOrNull(column) ?: return
        uiState.update { it.copy(availableTimeModel = slots.copy(selected = row to column), managerListModel = null) }
        // A fixed master needs no list, and the time choice is enough.
        if (uiState.value.manager != null) return
        uiState.update { it.copy(loading = true) }
        // Cancels the request started for an earlier time before starting this one.
        managersJob?.cancel()
        managersJob = viewModelScope.launch {
            when (val result = executeWithRetry(3) { repository.getServiceManagers(args.vin, args.type, day!!, time!!) }) {
                is RequestResult.SuccessResult -> uiState.update {
                    // The name is "last first", trimmed, so a blank first name leaves just the
                    // last name.
                    it.copy(loading = false, managerListModel = ManagerList(result.data.map { m ->
                        ManagerList.Manager(m.id, "${m.lastName} ${m.firstName}".trim(), m.position, m.photo)
                    }))
                }
                is RequestResult.ErrorResult -> uiState.update { it.copy(loading = false, dialog = ServiceDateManagerUIState.Notice.Message(result.text)) }
                is RequestResult.EmptyResult -> Unit
            }
        }
    }

    fun onManagerItemClick(index: Int) {
        // Only the index is stored. onNextClick reads it with getOrNull, so an out-of-range index
        // blocks booking.
        uiState.update { it.copy(managerListModel = it.managerListModel?.copy(selectedIndex = index)) }
    }

    /** Books the chosen day, time and master, or moves the visit there. */
    fun onNextClick() {
        val state = uiState.value
        val date = day ?: return
        val at = time ?: return
        // A fixed master wins over the list choice. Without day, time or master, nothing happens.
        val manager = state.manager?.id ?: state.managerListModel?.let { it.managers.getOrNull(it.selectedIndex)?.id } ?: return
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            val result = executeWithRetry(3) {
                // With no visit id this creates a new booking. With an id it moves that visit. The
                // two calls take their arguments in different orders.
                if (args.id == null) repository.createPayment(args.vin, args.type, date, at, manager, args.comment.orEmpty())
                else repository.createServiceOrder(args.id!!, date, at, args.comment.orEmpty(), manager)
            }
            when (result) {
                is RequestResult.SuccessResult -> {
                    // Combines the day with the time. For "14:30", the hour is 14 and the minute
                    // is 30, and take(2) ignores any seconds. An unparsable day leaves currentDate
                    // null.
                    currentDate = dateFormat.parse(date)?.let { d ->
                        Calendar.getInstance().apply {
                            time = d
                            set(Calendar.HOUR_OF_DAY, at.substringBefore(':').toInt()); set(Calendar.MINUTE, at.substringAfter(':').take(2).toInt())
                        }.time
                    }
                    uiState.update { it.copy(loading = false, dialog = ServiceDateManagerUIState.Notice.Success) }
                }
                is RequestResult.ErrorResult -> uiState.update { it.copy(loading = false, dialog = ServiceDateManagerUIState.Notice.Message(result.text)) }
                is RequestResult.EmptyResult -> Unit
            }
        }
    }

    /** An error with nothing loaded leaves the step; other messages just close. */
    fun dismissDialog() {
        uiState.update {
            // An Error shown before any calendar loaded leads back. Any other dialog just closes.
            it.copy(dialog = null, event = if (it.dialog is ServiceDateManagerUIState.Notice.Error && it.calendarModel == null) throttleEvent(ServiceDateManagerUIState.Event.NavigateBack) else null)
        }
    }

    /** The booking made: on to where the booking started. */
    fun onDismissClick() {
        uiState.update { it.copy(dialog = null, event = throttleEvent(ServiceDateManagerUIState.Event.NavigateNext)) }
    }

    fun onAddReminderClick() {
        // Without a booked time this behaves like a plain dismiss.
        val start = currentDate?.time ?: return onDismissClick()
        // The reminder lasts one hour: 60 × 60 × 1000 = 3,600,000 ms.
        uiState.update { it.copy(dialog = null, event = ServiceDateManagerUIState.Event.AddReminder("Запись на сервис", start, start + 60 * 60 * 1000L)) }
    }

    /** Three months from this one, weeks from Monday; only the free days can be chosen. */
    private fun calendar(free: Set<String>): CalendarModel {
        // Day one of the current month. The time of day stays as now.
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Standalone Russian month names, capitalised later with replaceFirstChar.
        val titles = SimpleDateFormat("LLLL yyyy", Locale("ru"))
        // Three pages: this month and the two after it.
        return CalendarModel((0 until 3).map { offset ->
            val month = (first.clone() as Calendar).apply { add(Calendar.MONTH, offset) }
            // Runs from 1 to the month's real length, for example 28 or 29 for February.
            val days = (1..month.getActualMaximum(Calendar.DAY_OF_MONTH)).map { d ->
                val date = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, d) }
                // DateAvailabilityFilter, given the free set and this view model, decides whether
                // a day is enabled.
                DayModel(d.toString(), date.timeInMillis, enabled = DateAvailabilityFilter(free, this)(date))
            }
            // The number of blank cells before day one in a week starting Monday, using SUNDAY = 1
            // and MONDAY = 2. Monday gives (2 + 5) % 7 = 0, and Sunday gives (1 + 5) % 7 = 6.
            val lead = (month.get(Calendar.DAY_OF_WEEK) + 5) % 7
            // Hidden, disabled padding cells with time 0 fill the first row. The list is then cut
            // into weeks of seven, and the last week may be shorter.
            CalendarModel.Page(titles.format(month.time).replaceFirstChar { it.uppercase() }, (List(lead) { DayModel("", 0, enabled = false, hidden = true) } + days).chunked(7))
        })
    }
}
