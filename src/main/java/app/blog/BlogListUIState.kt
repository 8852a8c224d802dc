/*
 * Holds the immutable blog screen state that the view model exposes and the screen reads: paged
 * items, section tabs, display flags, a one-off Event and an optional DialogState.
 */
package app.blog

import app.paging.PageState

internal data class BlogListUIState(
    val loadingState: PageState<Item> = PageState(),
    val showBackButton: Boolean = false,
    val showFireworkAnimation: Boolean = false,
    val selectedSection: Int = 0,
    val showData: Boolean = false,
    val sections: List<String> = emptyList(),
    val event: Event? = null,
    val dialog: DialogState? = null,
) {
    internal data class Item(
        val title: String?,
        val image: String,
    )

    /**
     * The screen turns these into navigation; NavigateNext carries the id handed to
     * navigateToNews.
     */
    sealed interface Event {
        data object NavigateBack : Event
        data class NavigateNext(val id: Long) : Event
    }

    sealed interface DialogState {
        data class Error(val text: String) : DialogState
    }
}
