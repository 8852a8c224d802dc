/*
 * Immutable screen state for one promotion: a loading flag, the loaded content, an optional error
 * dialog and a one-shot event for the screen to act on. The top-level fields all have defaults, so
 * an empty state can start the flow, and each change is made by copying the whole object.
 */
package app.ui.action

import androidx.compose.ui.graphics.Color
import app.ui3.HtmlContentModel

public data class PromotionItemUIState(
    val loading: Boolean = false,
    val data: Data? = null,

    val dialog: Dialog? = null,
    val event: Event? = null
) {
    /**
     * Built only after a successful load. Missing brands and html text arrive as empty lists, not
     * null.
     */
    public data class Data(
        val image: String,
        val title: String,
        val tag: Tag?,
        val brands: List<String>,
        val type: Type?,
        val duration: String?,

        /** Главное описание */
        val htmlContentModels: List<HtmlContentModel>,

        /** Тайтл action-кнопки */
        val actionTitle: String?,
        /** true – телефон задан, можно показать кнопку "Позвонить" */
        val showCallButton: Boolean
    ) {
        public data class Tag(
            val title: String,
            val color: Color,
        )

        public data class Type(
            val icon: String,
            val title: String,
        )
    }

    /**
     * One-shot requests for the screen, cleared once it reports them handled.
     */
    public sealed interface Event {
        public data class HandleLink(val uri: String) : Event
        public data class CallPhone(val phone: String) : Event

        /**
         * Set in place of null when an error dialog is dismissed.
         */
        public object Empty : Event
    }

    public sealed interface Dialog {
        public data class Error(val text: String) : Dialog
    }
}
