/*
 * Immutable screen state for a paged list of deal calculations: loaded pages, filter tab labels,
 * selected tab, search query, and at most one pending dialog and one pending event.
 */
package app.calculator.list

import app.paging.PageState
import app.deal.row.DealCardModel

data class DealCalculatorListState(
    val loadingState: PageState<DealCardModel> = PageState(),
    val filter: List<String>,
    val showData: Boolean = false,
    val selectedFilterIndex: Int = 0,
    val query: String? = null,
    val dialog: Dialog? = null,
    val event: Event? = null,
    val showFireworkAnimation: Boolean = false
) {

    sealed class Dialog {
        data class ErrorDialog(val text: String) : Dialog()
    }

    sealed class Event {
        object NavigateBack : Event()

    }

}
