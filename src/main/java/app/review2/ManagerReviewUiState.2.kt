/*
 * Holds the immutable state that the manager review screen renders: a loading flag, the employee
 * card, the review text, the star rating, a pending navigation event and an optional dialog. The
 * view model replaces it through copy.
 */
package app.review2

import app.ui3.EmployeeModel

data class ManagerReviewUiState(
    val loading: Boolean = false,
    val employee: EmployeeModel? = null,
    val text: String = "",
    val currentRating: Int = 0,

    val event: ManagerReviewEvent? = null,
    val dialog: DialogState? = null
) {

    override fun toString(): String {
        return "ManagerReviewUIState(loading=$loading, employee=$employee, text=$text, " +
            "currentRating=$currentRating, event=$event, dialog=$dialog)"
    }

    /**
     * One-shot navigation requests. refresh resets the event to null, and so does dismissing a
     * plain message dialog.
     */
    sealed interface ManagerReviewEvent {
        data object NavigateBack : ManagerReviewEvent
    }

    /**
     * The dialog kind decides what dismissal does: DialogError and DialogSuccess lead to
     * NavigateBack, while DialogMessage only closes.
     */
    sealed interface DialogState {
        data class DialogMessage(val text: String) : DialogState {
            override fun toString(): String {
                return "Message(text=$text)"
            }
        }

        data class DialogSuccess(val text: String) : DialogState {
            override fun toString(): String {
                return "Success(text=$text)"
            }
        }

        /**
         * load shows this default text when the company request fails.
         */
        data class DialogError(val text: String = "Не найден сотрудник") : DialogState {
            override fun toString(): String {
                return "Error(text=$text)"
            }
        }
    }
}
