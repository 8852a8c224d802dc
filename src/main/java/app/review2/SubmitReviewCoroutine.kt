/*
 * Sends the review for the manager in args and turns the outcome into a dialog. An error shows its
 * message in a DialogMessage, so the screen stays open. Success shows a DialogSuccess, whose
 * dismissal navigates back, and an empty result just ends loading.
 */
package app.review2

import app.common.RequestResult
import app.common.execute
import kotlinx.coroutines.flow.update

internal suspend fun ManagerReviewViewModel.submitReviewCoroutine(
    rating: Int
) {
    when (
        val result = execute {
            // The text is trimmed and blank text becomes null, so " x " sends "x" and "   " sends
            // no text.
            repository.sendFeedback(
                managerId = args.id,
                star = rating,
                text = uiState.value.text.trim().takeIf { it.isNotBlank() }
            )
        }
    ) {
        is RequestResult.ErrorResult -> {
            _uiState.update {
                it.copy(
                    loading = false,
                    dialog = ManagerReviewUiState.DialogState.DialogMessage(result.text)
                )
            }
        }

        is RequestResult.EmptyResult -> {
            _uiState.update { it.copy(loading = false) }

        }

        is RequestResult.SuccessResult -> {
            _uiState.update {
                it.copy(
                    loading = false,
                    dialog = ManagerReviewUiState.DialogState.DialogSuccess("Спасибо за отзыв!")
                )
            }
        }
    }
}
