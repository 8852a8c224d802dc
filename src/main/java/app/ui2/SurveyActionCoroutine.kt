/*
 * Sends one pending survey UI event to its matching callback, then always asks the view model to
 * refresh.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import survey.model.SurveyUIState

class SurveyActionCoroutine(
    private val action: SurveyUIState.SurveyEvent?,
    private val onDismiss: () -> Unit,
    private val onNextRequest: () -> Unit,
    private val callRequestedState: MutableState<Boolean>,
    private val onNavigateToStart: () -> Unit,
    private val viewModel: QuizViewModel
) {
        /**
         * Each event triggers one action: RetryClick calls onDismiss, CancelClick calls
         * onNextRequest, DismissClick sets callRequestedState to true, and SubmitClick calls
         * onNavigateToStart.
         */
        fun run() {
            when (action) {
                SurveyUIState.SurveyEvent.RetryClick -> {
                    onDismiss.invoke()
                }
                SurveyUIState.SurveyEvent.CancelClick -> {
                    onNextRequest.invoke()
                }
                SurveyUIState.SurveyEvent.DismissClick -> {
                    callRequestedState.value = true
                }
                SurveyUIState.SurveyEvent.SubmitClick -> {
                    onNavigateToStart.invoke()
                }
                // no pending event: only the refresh below runs
                null -> {}
            }
            // This runs after every branch, including null, so each run call refreshes once.
            viewModel.refresh()
        }

}
