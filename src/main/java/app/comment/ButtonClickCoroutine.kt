/*
 * Sends the dialog's decision for args.id, retrying up to three times, and folds the outcome into
 * _uiState. onSubmit sets loading to true before launching this function.
 */
package app.comment

import app.comment.DealCalculatorDialogUIState.DialogEvent.NavigateNext
import app.comment.DealCalculatorDialogUIState.DialogMessage.Message
import app.common.RequestResult
import kotlinx.coroutines.flow.update

suspend fun DealCalculatorDialogViewModel.onButtonClick() {
    // On success, loading ends and a throttled NavigateNext event is emitted. An EmptyResult
    // leaves the state untouched.
    when (val value = executeWithRetry(3) {
        // The comment is read on every attempt, so the latest input is sent
        if (args.submit) {
            repository.login(args.id, _uiState.value.comment)
        } else {
            repository.reject(
                id = args.id, comment = _uiState.value.comment
            )
        }
    }) {
        is RequestResult.ErrorResult -> _uiState.update {
            // navigateBack = false, so dismissDialog only clears the message, and the user can
            // edit the comment and send it again.
            it.copy(
                loading = false,
                dialog = Message(text = value.text, navigateBack = false)
            )
        }

        is RequestResult.EmptyResult -> {}
        is RequestResult.SuccessResult -> _uiState.update {
            it.copy(loading = false, event = throttleEvent(NavigateNext))
        }
    }
}
