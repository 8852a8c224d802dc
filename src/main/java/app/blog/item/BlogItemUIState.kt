/*
 * Describes the blog item screen as one immutable value: a loading flag, the loaded article data,
 * a pending event and an optional error dialog.
 */
package app.blog.item

import app.ui3.HtmlContentModel

data class BlogItemUIState(
    val loading: Boolean = false,
    val data: Data? = null,
    val event: Event? = null,
    val dialog: Dialog? = null
) {
    data class Data(
        val title: String?,
        val image: String,
        val htmlContentModels: List<HtmlContentModel>,
        val actionTitle: String?,
        val showCallButton: Boolean,
        val brands: List<String>
    )

    /**
     * Requests that the screen acts on once: going back, dialing a phone or opening a link.
     */
    sealed interface Event {
        data object NavigateBack : Event

        data class CallPhone(val phone: String) : Event

        data class HandleLink(val uri: String) : Event
    }

    sealed interface Dialog {
        data class Error(val text: String) : Dialog
    }
}
