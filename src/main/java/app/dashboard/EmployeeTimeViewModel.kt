/*
 * Drives the employee time screen. load fetches the current time record and maps it into one state
 * flow, while the start and end fields are sanitized as the user types and submitted when a slider
 * is swiped. A swipe passes to the suspending onStartSwiped or onEndSwiped extensions, which call
 * load again on success, so each accepted change ends in a fresh fetch. The elapsed-time clock is
 * a separate Compose state that the state object holds by reference. load either fixes it to a
 * finished record's duration or starts a job that recounts it every ten seconds.
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.common.execute
import app.common.twoDigits
import app.dashboard.EmployeeTimeUIState.DialogState
import app.dashboard.EmployeeTimeUIState.EventState
import app.dashboard.EmployeeTimeUIState.TimeState
import app.domain.TimeRecord
import app.navhost.BaseViewModel
import app.repository.ApiRequests
import app.repository.EmployeeRepositoryImpl
import app.style.AppColors
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class EmployeeTimeViewModel : BaseViewModel() {
    /**
     * The clock job writes here directly rather than through state.update; the UI state holds this
     * same instance.
     */
    private val timerState: MutableState<TimeState> = mutableStateOf(TimeState(null, true))

    val state = MutableStateFlow<EmployeeTimeUiState>(
        EmployeeTimeUiState(
            true, false, false, null, null, null, timerState, false, TextFieldValue(),
            false, false, TextFieldValue(), false, null, null, false
        )
    )
    val stateFlow: StateFlow<EmployeeTimeUiState> = state.asStateFlow()

    val timeRepository = EmployeeRepositoryImpl.requireInstance()

    private var loadJob: Job? = null
    /**
     * Type from the previous successful load, null until then, so the first successful load always
     * prefills both time fields.
     */
    private var lastStatus: TimeRecord.Type? = null
    /**
     * Running clock job; load cancels it before deciding whether to start another.
     */
    private var timerJob: Job? = null

    override val animationTag = "employee_time_animation"

    init {
        load()
    }

    override fun refresh() {
        state.update { state -> state.copy(event = null) }
    }

    fun resetNotice() {
        // Closing an Error dialog also sets a throttled no-event; closing any other dialog just
        // clears the event.
        state.update { state ->
            state.copy(
                event = if (state.dialog is DialogState.Error)
                    throttleEvent(EventState.NoEvent) else null,
                dialog = null
            )
        }
    }

    fun load() {
        state.update { state -> state.copy(loading = true, dialog = null) }
        // Cancelling the earlier fetch keeps its response from landing after this one's.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result = execute { timeRepository.fetchTime() }
            when (result) {
                is RequestResult.EmptyResult -> {}

                is RequestResult.ErrorResult -> {
                    state.update { state ->
                        state.copy(
                            loading = false,
                            dialog = DialogState.Error(result.text)
                        )
                    }
                }

                is RequestResult.SuccessResult -> {
                    val data = result.data
                    state.update { state ->
                        val currentTime = timeFormat.format(Date())
                        // Stopping any running clock first keeps two jobs from writing timerState
                        // at once.
                        timerJob?.cancel()
                        val startTime = data.start?.parseTimeRange()
                        if (startTime == null) {
                            timerState.value = TimeState(null, false)
                        } else {
                            // A finished record shows its fixed duration; otherwise the timer keeps counting
                            val endTime = if (data.type != TimeRecord.Type.AT_WORK)
                                data.end?.parseTimeRange() else null
                            // Minutes between start and end, e.g. 08:15 to 17:30 gives (17-8)*60 +
                            // 30 - 15 = 555, shown as "09:15" with success true since 555 >= 540.
                            val diffMins = endTime?.let {
                                (it.first - startTime.first) * 60 + it.second - startTime.second
                            }
                            // With no end (always the case while at work) or a span of zero or
                            // less, the live clock takes over.
                            if (diffMins != null && diffMins > 0) {
                                timerState.value = TimeState(
                                    value = "${(diffMins / 60).twoDigits()}:${(diffMins % 60).twoDigits()}",
                                    success = diffMins >= 9 * 60
                                )
                            } else {
                                timerJob = viewModelScope.launch {
                                    while (isActive) {
                                        calendar.time = Date()
                                        val hour = calendar.get(Calendar.HOUR_OF_DAY)
                                        val minute = calendar.get(Calendar.MINUTE)
                                        // Minutes since start by the wall clock, e.g. start 08:15
                                        // at 10:40 gives 145, shown as "02:25". Zero or less, as
                                        // after midnight, leaves the previous value shown.
                                        val elapsed = ((hour * 60) + minute) -
                                                ((startTime.first * 60) + startTime.second)
                                        if (elapsed > 0) {
                                            timerState.value = TimeState(
                                                value = "${(elapsed / 60).twoDigits()}:${(elapsed % 60).twoDigits()}",
                                                success = elapsed >= 9 * 60
                                            )
                                        }
                                        delay(10_000)
                                    }
                                }
                            }
                        }
                        // A field is reset to the current time when it is empty or when the status
                        // has changed since the last load; otherwise the user's edit is kept.
                        val startValue = if (state.startValue.text.isBlank() || lastStatus != data.type)
                            state.startValue.copy(text = currentTime) else state.startValue
                        val endValue = if (state.endValue.text.isBlank() || lastStatus != data.type)
                            state.endValue.copy(text = currentTime) else state.endValue
                        // Only one slider is enabled at a time: start while not at work, end while
                        // at work. The error flags accept exactly four digits. start keeps the
                        // first five characters, so "08:15:30" becomes "08:15".
                        state.copy(
                            loading = false,
                            atWork = data.type == TimeRecord.Type.AT_WORK,
                            icon = ApiRequests.currentUser?.picture,
                            start = data.start?.take(5),
                            statusColor = when (data.type) {
                                TimeRecord.Type.AT_WORK -> AppColors.start
                                TimeRecord.Type.BREAK -> AppColors.pause
                                TimeRecord.Type.AT_HOME -> AppColors.stop
                            },
                            showData = data.type != TimeRecord.Type.AT_WORK,
                            startValue = startValue,
                            startTextError = startValue.text.sanitizeTime().length != 4,
                            startEnabled = data.type != TimeRecord.Type.AT_WORK,
                            endValue = endValue,
                            endTextError = endValue.text.sanitizeTime().length != 4,
                            endEnabled = data.type == TimeRecord.Type.AT_WORK
                        )
                    }
                    // Set after the update so the next load compares against this type.
                    lastStatus = data.type
                    // Cleared after the first successful load.
                    if (showAnimation) showAnimation = false
                }
            }
        }
    }

    fun dismissDialog() = resetNotice()

    /** Back on the screen: the record may have changed elsewhere. */
    fun updateTime() = load()

    fun onAnimationEnd() = state.update { it.copy(showFireworkAnimation = false) }

    /** Four digits at most, as "HHmm"; the field shows them as "HH:mm". */
    fun onStartTextChanged(value: TextFieldValue) {
        val text = value.text.sanitizeTime()
        // Anything other than exactly four digits, such as "083", marks the field as an error.
        state.update { it.copy(startValue = value.copy(text = text), startTextError = text.length != 4) }
    }

    fun onEndTextChanged(value: TextFieldValue) {
        val text = value.text.sanitizeTime()
        state.update { it.copy(endValue = value.copy(text = text), endTextError = text.length != 4) }
    }

    /** The start slider was swiped: the workday starts at the time in the field. */
    fun onStartSwiped() {
        // Snapshot taken before loading is set. The loading guard ignores a second swipe while a
        // request or fetch is in flight.
        val current = state.value
        if (current.startTextError || current.loading) return
        state.update { it.copy(loading = true) }
        // Turns the four digits into "HH:mm", e.g. "0830" becomes "08:30".
        viewModelScope.launch { onStartSwiped(current.startValue.text.insertColon()) }
    }

    /** The end slider was swiped: the workday ends at the time in the field. */
    fun onEndSwiped() {
        val current = state.value
        if (current.endTextError || current.loading) return
        state.update { it.copy(loading = true) }
        viewModelScope.launch { onEndSwiped(current.endValue.text.insertColon()) }
    }

    companion object {
        /**
         * One instance for all view models; the clock loop resets its time on each pass.
         */
        val calendar: Calendar by lazy { Calendar.getInstance() }
        /**
         * Same four-digit form the fields hold, so a prefilled value passes the length check.
         */
        private val timeFormat by lazy { SimpleDateFormat("HHmm") }

        // Keeps up to four digits and clamps an out-of-range hour to 23 and minute to 59
        fun String.sanitizeTime(): String {
            // Truncation comes before digit filtering, so "12:34" keeps "12:3" and ends as "123".
            val text = take(4)
            var sanitized = buildString {
                for (c in text) if (c.isDigit()) append(c)
            }
            if (sanitized.length > 1) {
                // Once two digits exist the hour is clamped, e.g. "2575" becomes "2375", then the
                // minute check below makes it "2359".
                val hour = sanitized.substring(0, 2).toInt()
                if (hour < 0 || hour > 23) {
                    sanitized = "23" + sanitized.substring(2)
                }
            }
            if (sanitized.length == 4) {
                val minute = sanitized.substring(2, 4).toInt()
                if (minute < 0 || minute > 59) {
                    sanitized = sanitized.substring(0, 2) + "59"
                }
            }
            return sanitized
        }

        fun String.parseTimeRange(): Pair<Int, Int>? {
            val parts = split(":")
            // Needs at least one colon and ignores parts after the second, so "08:15:00" gives (8,
            // 15) and "0815" gives null.
            if (parts.size <= 1) return null
            val first = parts[0].toIntOrNull() ?: return null
            val second = parts[1].toIntOrNull() ?: return null
            return first to second
        }

        fun String.insertColon(): String {
            // Inputs shorter than two characters pass through unchanged. Callers pass four digits,
            // which the error flags require.
            return if (length <= 1) this else substring(0, 2) + ":" + substring(2, length)
        }
    }
}
