/*
 * Holds the immutable contact-list screen state: paged items, search query, a pending event, a
 * selected contact and an optional dialog.
 */
package app.bonus2

import androidx.compose.ui.text.input.TextFieldValue
import app.domain.BonusAgent
import app.paging.PageState

data class ContactListUiState(
    val loadingState: PageState<Item> = PageState(),
    val isName: Boolean = true,
    val query: TextFieldValue = TextFieldValue(),
    val event: Event? = null,
    val phoneContact: Item? = null,
    val dialog: Dialog? = null
) {
    data class Item(
        val name: String?,
        val phone: String,
        val icon: String?,
        val company: String?
    )

    /**
     * The view model's refresh resets event to null, so each event is meant to be handled once.
     */
    sealed interface Event {
        object Back : Event
        data class NavigateNext(val agent: BonusAgent) : Event
    }
    sealed interface Dialog {
        data class Message(val text: String) : Dialog
        /**
         * Holds the phone formatted without its first character, shown when agent lookup reports a
         * data-format error.
         */
        data class NoAgent(val phone: String) : Dialog
    }
}
