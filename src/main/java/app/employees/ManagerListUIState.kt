/*
 * Immutable state of the manager list screen. The view model holds it in one StateFlow and
 * replaces it through copy on every change. The defaults describe the screen before the first
 * load.
 */
package app.employees

import app.paging.PageState
import app.ui3.EmployeeItemModel

data class ManagerListUIState(
    val loading: PageState<EmployeeItemModel> = PageState(),
    val showBackButton: Boolean = true,
    val favorite: Boolean = false,
    val selectedFilter: Int = 0,
    val filter: List<String> = emptyList(),
    val showSearch: Boolean = true,
    val searchText: String = "",
    val query: String? = null,
    val dialog: Dialog? = null,
    val event: Event? = null,
    val showFireworkAnimation: Boolean = false,
    val emptyData: EmptyData = EmptyData(),
) {
    interface Dialog {
        data class Error(val text: String) : Dialog
    }

    /**
     * One-shot commands for the screen. The view model clears the pending one in refresh.
     */
    sealed interface Event {
        data class NavigateToItem(val id: String, val source: String) : Event
        data object NavigateBack : Event
        data class CallPhone(val extension: String) : Event
        data class SendEmail(val email: String) : Event
    }

    /**
     * Placeholder for an empty list. Title and text survive reloads; only visible is switched, and
     * only after a fresh load returns no managers.
     */
    data class EmptyData(
        val visible: Boolean = false,
        val title: String? = null,
        val text: String = ""
    )
}
