/*
 * Returns column content with a name row and a birthday row. Each missing value is replaced by an
 * item for adding it.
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

fun PersonalInfo(
    profile: ProfileSettingsUiState,
    onClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    if (profile.name != null) {
        ProfileIcon(Modifier.paddingDp(0), R.drawable.user_color, profile.name)
    } else {
        val text = "Добавить ФИО"
        // Both add items share one onClick and the same !isModeration condition, so the caller
        // cannot tell which one was tapped.
        AddFieldItem(
            modifier = Modifier.paddingDp(0).clickableIf(!profile.isModeration, onClick),
            text = text
        )
    }

    if (profile.birthday != null) {
        ProfileIcon(
            Modifier.paddingDp(0),
            R.drawable.calendar,
            profile.birthday,
        )
    } else {
        val text = "Добавить день рождения"
        // The birthday check is independent of the name branch, so both add items can appear at
        // once.
        AddFieldItem(
            modifier = Modifier.paddingDp(0).clickableIf(!profile.isModeration, onClick),
            text = text
        )
    }
}
