package app.testdrive

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.getModelImageUrl
import app.holder.GsonUtils
import app.navhost.AuthViewModel
import app.repository.CarRepositoryImpl
import app.ui3.AvailableTimeModel
import app.ui3.CalendarModel
import app.ui3.DayModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.AnalyticsEvent
import testdrive.AnalyticsStep
import testdrive.TestDriveDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

typealias MonthSelectionCallback = (DayModel, Boolean, Int) -> Unit
typealias TimeSlotSelectionCallback = (Int, Int) -> Unit

/** The day's slots, rows of four. */
val AvailableTimeModel.slots: List<List<String>> get() = time

/**
 * The test drive's date and time: the next three months, a day from today on, and the day's
 * half-hour slots from 10:00 to 19:30 that are still ahead. A test drive with an id is moved,
 * one without is booked.
 */
class TestDriveDateViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {
    val testDrive: TestDriveDate = GsonUtils.restore(savedStateHandle, TestDriveDate::class)
    val repository = CarRepositoryImpl.instance ?: CarRepositoryImpl().also { CarRepositoryImpl.instance = it }
    val analytics = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsStep.TESTDRIVE)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

    /** The car of the model (its VIN) the test drive is for. */
    var transport: String? = testDrive.vin
    var selectedDate: Date? = null

    val state = MutableStateFlow(
        TestDriveDateUIState(
            loading = true,
            model = "${testDrive.brand} ${testDrive.model}",
            image = testDrive.model.getModelImageUrl(testDrive.brand),
            calendarModel = calendar(),
        )
    )
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch { LoadDateCoroutine(this@TestDriveDateViewModel) }
    }

    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    fun onBackClick() {
        state.update { it.copy(event = throttleEvent(TestDriveDateUIState.Event.Back)) }
    }

    fun onNextClick() {
        state.update { it.copy(loading = true) }
        viewModelScope.launch { OnNextClickCoroutine(this@TestDriveDateViewModel) }
    }

    fun onDateItemClick(day: DayModel, today: Boolean, page: Int) {
        if (!day.enabled) return
        state.update {
            it.copy(
                calendarModel = it.calendarModel.copy(selected = CalendarModel.Selection(day.time)),
                availableTimeModel = availableTimeModelFor(day.time, null),
                indexToScroll = page,
            )
        }
    }

    fun onTimeItemClick(row: Int, column: Int) {
        state.update { it.copy(availableTimeModel = it.availableTimeModel?.copy(selected = row to column)) }
    }

    /** Closing the success dialog leaves the booking; a message that stops the screen goes back. */
    fun dismissDialog() {
        state.update {
            val event = when (val dialog = it.dialog) {
                TestDriveDateUIState.Dialog.Success -> TestDriveDateUIState.Event.Next
                is TestDriveDateUIState.Dialog.Message -> if (dialog.navigateBack) TestDriveDateUIState.Event.Back else null
                null -> null
            }
            it.copy(dialog = null, event = event?.let(::throttleEvent))
        }
    }

    /** The booked test drive goes into the calendar, an hour long; then the booking closes. */
    fun onAddReminderClick() {
        val start = selectedDate?.time ?: return dismissDialog()
        state.update {
            it.copy(dialog = null, event = TestDriveDateUIState.Event.AddReminder("Тест-драйв ${it.model}", start, start + 60 * 60 * 1000L, null))
        }
    }

    companion object {
        private val times = (20 until 40).map { "%02d:%02d".format(it / 2, it % 2 * 30) }

        /** The slots of the day starting at [start], four a row; today's past ones left out. */
        fun availableTimeModelFor(start: Long, selected: Pair<Int?, Int?>?): AvailableTimeModel {
            val now = Calendar.getInstance()
            val day = Calendar.getInstance().apply { timeInMillis = start }
            val slots = times.filter { time ->
                val (hour, minute) = time.split(":").map(String::toInt)
                day.apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }.after(now)
            }
            return AvailableTimeModel(slots.chunked(4), selected)
        }

        /** Three months from this one, weeks from Monday; days before today are disabled. */
        fun calendar(): CalendarModel {
            val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
            val titles = SimpleDateFormat("LLLL yyyy", Locale("ru"))
            val pages = (0 until 3).map { offset ->
                val month = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, offset) }
                val days = (1..month.getActualMaximum(Calendar.DAY_OF_MONTH)).map { d ->
                    val date = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, d) }
                    DayModel(d.toString(), date.timeInMillis, enabled = !date.before(today), today = date == today)
                }
                val lead = (month.get(Calendar.DAY_OF_WEEK) + 5) % 7
                val cells = List(lead) { DayModel("", 0, enabled = false, hidden = true) } + days
                CalendarModel.Page(titles.format(month.time).replaceFirstChar { it.uppercase() }, cells.chunked(7))
            }
            return CalendarModel(pages)
        }
    }
}
