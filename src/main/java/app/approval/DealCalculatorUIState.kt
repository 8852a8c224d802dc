/*
 * Immutable state for the deal calculator screen, which the view model replaces as a whole through
 * copy. Nested types carry the approver card, the author's comment, blocks of calculator rows, a
 * pending navigation event and an error dialog, and all fields default to empty or null so the
 * initial state renders as blank.
 */
package app.approval

import androidx.compose.ui.graphics.Color
import app.deal.row.DealCardModel
import app.deal.row.DealCalculatorRowModel
import app.deal.row.FooterModel
import app.ui3.EmployeeModel

data class DealCalculatorUIState(
    val loading: Boolean = false,
    val title: String? = null,
    val event: UiEvent? = null,
    val model: DealCardModel? = null,
    val employeeModel: DealEmployeeModel? = null,
    val blocks: List<Block> = emptyList(),
    val footer: FooterModel? = null,
    val comment: CommentModel? = null,
    val showButton: Boolean = false,
    val dialog: DialogState? = null
) {
    data class Block(val items: ArrayList<DealCalculatorRowModel>)

    data class DealEmployeeModel(val icon: Int, val model: EmployeeModel, val date: Date, val comment: String?)

    data class CommentModel(val comment: String, val employeeModel: EmployeeModel)

    /**
     * The text has a fixed default, and the view model passes only color, so every approver card
     * shows that default text.
     */
    data class Date(val text: String = "17.06.2022 в 13:18", val color: Color)

    sealed interface DialogState {
        data class Error(val text: String) : DialogState
    }

    /**
     * Events live inside the state rather than a separate channel, so they stay set until refresh
     * clears them.
     */
    sealed interface UiEvent {
        data class NavigateToComment(val id: String, val submit: Boolean) : UiEvent
        data object NavigateBack : UiEvent
    }
}
