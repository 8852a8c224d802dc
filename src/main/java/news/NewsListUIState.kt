/*
 * Immutable UI state for the news list: the paging state of display items, back-button and
 * firework flags, and an optional one-off navigation event and error dialog.
 */
package news

import app.paging.PageState

data class NewsListUIState(
    val loadingState: PageState<Item> = PageState(),
    val showBackButton: Boolean = false,
    val showFireworkAnimation: Boolean = false,
    val event: UiEvent? = null,
    val dialog: Dialog? = null
) {
    sealed interface UiEvent {
        data class NavigateNext(val id: Long) : UiEvent
        object NoEvent : UiEvent
    }

    data class Item(
        val title: String?,
        val date: String?,
        val image: String
    )

    sealed interface Dialog {
        data class Error(val text: String) : Dialog
    }
}
