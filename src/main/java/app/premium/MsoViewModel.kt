/*
 * Loads the wash's webcams once, when the view model is built, and exposes the result as a single
 * state flow. load shows the spinner, then a coroutine on the view model's scope turns the
 * request's result into a link, an error dialog or an empty page. refresh clears an event the
 * screen has handled.
 */
package app.premium

import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.navhost.AuthViewModel
import app.navhost.NetworkClients
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The self-service wash's state: loads the wash's web camera (api/v1/webcam, type "mso"), whose link the screen plays. */
class MsoViewModel : AuthViewModel() {
    private val state = MutableStateFlow(MsoUiState())
    val uiState = state.asStateFlow()

    init {
        load()
    }

    override fun refresh() = state.update { it.copy(event = null) }

    fun navigateBack() = state.update { it.copy(event = MSOUIState.Event.NoEvent) }

    fun dismissDialog() = state.update { it.copy(dialog = null) }

    fun load() {
        // Dropping the dialog here means a retry started from the error dialog hides it while the
        // request runs.
        state.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            when (val result = executeWithRetry { NetworkClients.instance.mpApi.getWebcams("mso") }) {
                is RequestResult.SuccessResult -> state.update {
                    // Only the first webcam's url is kept. A null or empty list, such as data =
                    // [], still sets showData but leaves link null.
                    it.copy(loading = false, showData = true, link = result.data.data?.firstOrNull()?.url)
                }
                is RequestResult.ErrorResult -> state.update { it.copy(loading = false, dialog = MSOUIState.Dialog.Error(result.text)) }
                is RequestResult.EmptyResult -> state.update { it.copy(loading = false, showData = true) }
            }
        }
    }
}
