package app.ui.action

import android.content.Context
import app.common.IntentUtils
import app.domain.DeepLink
import app.screens.NotificationListUiState.Event
import core.DeepLinkHandler

/**
 * The notification list's events: Close goes back; a notification's action opens its in-app link
 * through the app's deep-link handler, or its web page.
 */
class NotificationEventHandler(private val context: Context, private val navigateBack: () -> Unit) {

    operator fun invoke(event: Event) {
        when (event) {
            Event.Close -> navigateBack()
            is Event.Navigate -> when (val action = event.action) {
                is DeepLink.Primary -> IntentUtils.findActivity(context)?.let { DeepLinkHandler.handle(it, action) }
                is DeepLink.Secondary -> IntentUtils.openUrl(context, action.text)
            }
        }
    }
}
