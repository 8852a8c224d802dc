/*
 * Immutable state for the deal list screen: paged card data, filter chip labels with the selected
 * chip, an optional search query, and a pending dialog or navigation event.
 */
package app.calculator.list

import app.deal.row.DealCardModel
import app.paging.PageState
import app.ui3.SearchDialogModel

data class DealCalculatorListUIState(
    val loadingState:PageState<DealCardModel> = PageState<DealCardModel>(),
    val filter: List<String> = listOf(),
    val showData: Boolean = false,
    val selectedFilterIndex:Int = -1,
    val query: String? = null,

    val dialog: Dialog? = null,
    val event: Event? = null,

    val showFireworkAnimation: Boolean = false
)
{

    /**
     * Dialog and Event are nullable in the state, so null means nothing is pending.
     */
    sealed interface Dialog{
        data class Search(val model: SearchDialogModel): Dialog


        data class Error(val text: String): Dialog
    }
    sealed interface Event{
        data object NavigateBack: Event
        data class NavigateNext(val id: String): Event

    }
}
