/*
 * Immutable state for the news item screen: a loading flag, a title, the loaded content once
 * available, an event for the screen to act on, and an optional dialog.
 */
package app.news.item

import app.ui3.HtmlContentModel

data class NewsItemUIState(
    val loading: Boolean = false,
    val title: String = "",
    val data: Data? = null,
    val event: NewsEvent? = null,
    val dialog: DialogState? = null,
) {
    /**
     * The screen turns these into side effects: opening a link, dialling a number, or going back
     * for ActionClick.
     */
    sealed interface NewsEvent {
        data class HandleLink(val uri: String) : NewsEvent
        data class CallPhone(val phone: String) : NewsEvent
        object ActionClick : NewsEvent
    }

    sealed interface DialogState {
        data class Error(val text: String) : DialogState
    }

    data class Data(
        val title: String?,
        val image: String,
        val date: String?,
        val htmlContentModels: List<HtmlContentModel>,
        val actionTitle: String?,
        val showCallButton: Boolean,
        val brands: List<String>
    )
}
