package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import app.style.AppColors
import app.ui3.LabeledIcon
import ru.zennetix.R

/** The read-all button's letter icon: in its own colours while there are unread notifications, grey otherwise. */
@Composable
fun IconButtonContent(state: NotificationListUiState) {
    LabeledIcon(
        icon = R.drawable.ic_carlist_mail,
        label = "Прочитать все",
        colorFilter = if (state.showUnreadIcon) null else ColorFilter.tint(AppColors.secondary),
    )
}
