package app.screens

import app.domain.DeepLink
import app.paging.PageState

/** The notification list: its pages, the unread flag, one dialog and one event at a time. */
data class NotificationListUiState(
    val pageState: PageState<NotificationItem> = PageState(),
    val isProgress: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasUnread: Boolean = false,
    val dialog: Dialog? = null,
    val event: Event? = null,
    val showFireworkAnimation: Boolean = false,
    val scrollToTop: Boolean = false,
) {
    val loadingState: PageState<NotificationItem> get() = pageState

    val loading: Boolean get() = isProgress

    val showUnreadIcon: Boolean get() = hasUnread

    data class NotificationItem(val id: String, val text: String, val date: String?, val isUnread: Boolean)

    sealed interface Dialog {
        data class Error(val text: String) : Dialog

        /** A notification without an action: its date and its non-blank lines. */
        data class Message(val date: String?, val lines: List<String>) : Dialog

        data class Info(val text: String) : Dialog
    }

    sealed interface Event {
        data object Close : Event

        /** The notification's action: an in-app link (Primary) or a web page (Secondary). */
        data class Navigate(val action: DeepLink) : Event
    }
}
