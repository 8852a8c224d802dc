/*
 * Keeps the success-screen state in a MutableStateFlow and exposes it read-only as uiState. Each
 * click replaces the whole state with the matching navigation event, and refresh puts the event
 * back to null.
 */
package payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.navhost.BaseViewModel

class SuccessPaymentViewModel : BaseViewModel() {

    val uiStateFlow = MutableStateFlow(SuccessPaymentUIState(event = null))
    val uiState: StateFlow<SuccessPaymentUIState> = uiStateFlow.asStateFlow()

    /**
     * StateFlow drops a value equal to the current one, so a second back click before refresh
     * produces no new emission.
     */
    fun onBackClick() {
        uiStateFlow.update {
            SuccessPaymentUIState(event = SuccessPaymentUIState.SuccessPaymentEvent.NavigateBackEvent)
        }
    }

    fun onNextClick() {
        uiStateFlow.update {
            SuccessPaymentUIState(event = SuccessPaymentUIState.SuccessPaymentEvent.NavigateToMainEvent)
        }
    }

    /**
     * Clearing the event makes the next click a real change, so that click emits again.
     */
    override fun refresh() {
        uiStateFlow.update {
            SuccessPaymentUIState(event = null)
        }
    }
}
