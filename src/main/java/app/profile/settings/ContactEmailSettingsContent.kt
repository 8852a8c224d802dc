/*
 * Returns column content that shows the phone row only when a phone is set, followed by either the
 * email row or an item for adding an email.
 */
package app.profile.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.zennetix.R
import app.common.clickableIf
import app.common.paddingDp
import app.components.ProfileIcon
import app.profile.settings.ProfileSettingsUIState as ProfileSettingsUiState

fun ContactEmail(
    profile: ProfileSettingsUiState,
    onClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    profile.phone?.let {
        ProfileIcon(Modifier.paddingDp(0), R.drawable.phone_black, it, ProfileSettingsComposables.phoneTrailingContent)
    }
    if (profile.email != null) {
        ProfileIcon(
            Modifier.paddingDp(0),
            R.drawable.amail,
            profile.email,
        )
    } else {
        val text = "Добавить e-mail для чеков"
        // clickableIf receives !isModeration, so onClick is attached only outside moderation.
        // Under moderation the item still shows but does not get onClick.
        AddFieldItem(
            modifier = Modifier.paddingDp(0).clickableIf(!profile.isModeration, onClick),
            text = text
        )
    }
}
