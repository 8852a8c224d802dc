package app.ui.action

import android.content.Context
import app.blog.item.BlogItemUIState.Event
import app.common.callPhone
import app.common.handleLink

/** The blog article's one-shot events: back, a call to its phone, or a link from its text or action. */
class EventHandler(private val context: Context, private val onBackClick: () -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) {
        when (event) {
            Event.NavigateBack -> onBackClick()
            is Event.CallPhone -> context.callPhone(event.phone)
            is Event.HandleLink -> context.handleLink(event.uri)
        }
    }
}
