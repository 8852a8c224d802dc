/*
 * Renders the notifications section inside a column as a heading followed by one switch for each
 * entry in the state's notification list. Every switch reports a toggle to onNotificationChanged
 * with the entry's position and the new checked value, so the caller identifies entries by index
 * and not by identity.
 */
package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.SettingsSwitch
import modifiers.bottomSpacing
import app.style.TextStyles as AppTextStyles

@Composable
@Suppress(names = ["FunctionNaming"])
internal fun ColumnScope.NotificationSettingsContent(
    state: AppSettingsState,
    onNotificationChanged: (Int, Boolean) -> Unit
) {
    BasicText(
        text = "Уведомления",
        modifier = bottomSpacing(modifier = Modifier.Companion, value = 0f),
        style = AppTextStyles.heading
    )

    // An empty list leaves only the heading, and for a list of three only index 2 gets the 20f
    // spacing while the others get 0f.
    for (index in state.notifications.indices) {
        val notification = state.notifications[index]

        // The last item gets extra spacing below it
        val modifier =
            bottomSpacing(
                modifier = Modifier.Companion.fillMaxWidth(),
                value = 20f.takeIf { index == state.notifications.size - 1 }.let { it ?: return@let 0f }
            )

        // The lambda captures this iteration's index, so switching the second entry off calls
        // onNotificationChanged(1, false).
        SettingsSwitch(
            modifier = modifier,
            text = notification.title,
            checked = notification.isEnabled,
            onCheckedChange = { onNotificationChanged(index, it) }
        )
    }
}
