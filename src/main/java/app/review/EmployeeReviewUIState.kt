/*
 * Holds the immutable review-screen state that EmployeeReviewViewModel publishes: loading flag,
 * employee header, typed review text, chosen rating, and an optional one-shot event and dialog.
 */
package app.review

import app.ui3.EmployeeModel

data class EmployeeReviewUIState(
    val loading: Boolean = false,
    val employee: EmployeeModel? = null,
    val text: String = "",
    val currentRating: Int = 0,
    val event: Event? = null,
    val dialog: Dialog? = null
) {

    sealed interface Event {

        data object NavigateBack : Event
    }

    sealed interface Dialog {

        data class Error(val text: String) : Dialog

        data class Message(val text: String) : Dialog

        data class Success(val text: String) : Dialog
    }
}
