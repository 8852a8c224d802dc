/*
 * Holds everything the all-employees screen renders as one immutable value: the paged list state,
 * the filters, at most one dialog and at most one pending navigation or contact event.
 */
package employee

import app.paging.PageState
import app.ui3.EmployeeItemModel

internal data class AllEmployeesUIState(
    val loadingState: PageState<EmployeeItemModel> = PageState(),
    val showData: Boolean = false,
    val searchText: String? = null,
    val dialog: Dialog? = null,
    val event: Event? = null,
    val showFireworkAnimation: Boolean = false,
    val favorite: Boolean = false,
) {
    /**
     * Each event carries only the data its action needs, such as an id, address or phone.
     */
    sealed interface Event {
        data object GoBack : Event
        data class ShowEmployee(val id: Int) : Event
        data class SendEmail(val email: String): Event
        data class CallWhatsApp(val phone: String): Event
        data class CallWorkPhone(val phoneExtension: String): Event
    }

    sealed interface Dialog {
        data class Error(val message: String) : Dialog
        data object SearchError : Dialog
    }
}
