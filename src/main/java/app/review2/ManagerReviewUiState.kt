/*
 * Immutable snapshot that the review screen renders: the loading flag, the employee, the typed
 * text, the chosen rating, a pending event and an optional dialog.
 */
package app.review2

import app.ui3.EmployeeModel

/**
 * UI состояние экрана оставления отзыва
 */
data class ManagerReviewUiState(
    val loading: Boolean,
    val employee: EmployeeModel?,
    val text: String,
    val currentRating: Int,
    val event: ManagerReviewEvent?,
    val dialog: DialogState?,
) {
    /**
     * This is the closed set of dialogs drawn over the form. A null dialog field means no dialog
     * is shown.
     */
    sealed class DialogState {
        class DialogError : DialogState()

        class DialogMessage(val text: String) : DialogState()

        class DialogSuccess(val text: String) : DialogState()
    }

    sealed interface ManagerReviewEvent {
        data object DismissDialog : ManagerReviewEvent
    }
}
