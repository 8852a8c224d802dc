/*
 * Shows the notification settings prompt with the dialog's title and text, and wires dismissal and
 * the settings request to the view model.
 */
package app.blockpost

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.NotificationPrompt

@Composable
fun NotificationDialogContent(
    dialog: BlockPostListState.Dialog.NotificationSettingsWarningDialog,
    viewModel: BlockPostListViewModel,
) {
    // Both lambdas are remembered per view model, so the prompt receives stable callbacks across
    // recompositions.
    val closeNotificationDialog = remember<() -> Unit>(viewModel) {
        { viewModel.dismissDialog() }
    }
    val openSettings = remember<() -> Unit>(viewModel) {
        { viewModel.onNotificationSettingsRequest() }
    }
    NotificationPrompt(
        title = dialog.title,
        text = dialog.text,
        onNotificationSettingsRequest = openSettings,
        modifier = Modifier.padding(20.dp),
        onDismiss = closeNotificationDialog,
    )
}
