/*
 * Renders a card entry's title and text as a notification prompt with 20dp padding, and sends the
 * prompt's settings request to the supplied click callback.
 */
package ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.NotificationPrompt

internal class PromotionCardBody(
    private val cardEntry: MenuEvent.PromotionEntry.CardEntry,
    private val onClick: () -> Unit,
) {
    @Composable
    internal operator fun invoke(scope: ColumnScope) {
        with(scope) {
            NotificationPrompt(
                title = cardEntry.title,
                text = cardEntry.text,
                onNotificationSettingsRequest = onClick,
                modifier = Modifier.padding(20.dp)
            )
        }
    }
}
