/*
 * Drives the barrier dialog. It reads the barrier id and number from navigation arguments, reports
 * an analytics event on creation, and exposes its state as a StateFlow that changes only through
 * copies. An open, started by a click or by the countdown ending, calls the repository with the
 * id, then shows the success animation for two seconds and emits Close(true). A failure shows an
 * error message instead.
 */
package app.blockpost

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.FormatUtils
import app.domain.DataSource
import app.log.Logger
import app.navhost.BaseViewModel
import app.repository.CachedServiceRepository
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import kotlin.coroutines.cancellation.CancellationException

class OpenBarrierDialogViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val id = savedStateHandle.get<String>("id").orEmpty()
    /**
     * If an argument is missing, id falls back to an empty string and number to 0.
     */
    val number = savedStateHandle.get<Int>("number") ?: 0

    // Shared repository instance, created on first use.
    val repository: DataSource = CachedServiceRepository.instance
        ?: CachedServiceRepository().also { CachedServiceRepository.instance = it }

    private val stateFlow = MutableStateFlow(OpenBarrierDialogUIState(number = number.toString()))
    val state = stateFlow.asStateFlow()

    init {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        // For number 7, the reported event name is BARRIER-7.
        val event = "BARRIER-" + number.toString()
        Logger.log("Analitycs: log - $event")
        YandexMetrica.reportEvent(event)
    }

    override fun refresh() {
        stateFlow.update {
            it.copy(event = null)
        }
    }

    fun open() {
        // This is set before the coroutine starts, so the check in onTimerCompleted fails at once
        // and the UI swaps the buttons for a loader.
        stateFlow.update { it.copy(loading = true, showTimer = false) }

        viewModelScope.launch {
            try {
                repository.fetchByKey(id)

                stateFlow.update { it.copy(loading = false, showAnimation = true) }
                delay(2_000)

                stateFlow.update { it.copy(event = OpenBarrierDialogUIState.BarrierEvent.Close(update = true)) }
            } catch (e: CancellationException) {
                Logger.logCancellation(e)
            } catch (e: Exception) {
                Logger.logException(e)
                stateFlow.update { it.copy(loading = false, dialog = OpenBarrierDialogUIState.BarrierDialog.Message(text = FormatUtils.errorMessage(e))) }
            }
        }
    }

    fun onOpenClick() = open()

    fun onCancelClick() {
        stateFlow.update { it.copy(event = OpenBarrierDialogUIState.BarrierEvent.Close(update = false)) }
    }

    /** The countdown ran out: the barrier opens by itself (once; the success animation's end changes nothing). */
    fun onTimerCompleted() {
        val current = state.value
        if (current.showTimer && !current.loading && !current.showAnimation) open()
    }

    fun dismissDialog() {
        stateFlow.update { it.copy(dialog = null, showTimer = false) }
    }
}
