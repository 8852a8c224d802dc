/*
 * Shows a modal confirmation dialog whose prompt and positive-button label depend on the
 * DismissReason, which defaults to EXIT. Each of the three callbacks is passed straight through,
 * so closing the dialog or acting on a choice is left to the caller.
 */
@file:JvmName("ConfirmDialog")
package app.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui3.AppButton
import app.dialog.DialogCardComponent as DialogCard

@Composable
fun showConfirmDialog(
    action: DismissReason = DismissReason.EXIT,
    onDismissRequest: () -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) {
    // The platform default width is turned off, so the card's full width and 20dp side padding set
    // the dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        DialogCard(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            // Reasons other than EXIT show an empty prompt.
            when (action) {
                DismissReason.EXIT -> Text("Выйти без заполнения?")
                else -> Text("")
            }
            // Here this is the RowScope of the button's content, which is handed on to
            // ButtonTextContent's invoke.
            AppButton(onClick = onPositiveClick) { ButtonTextContent(action)(this) }
            TextButton(onClick = onNegativeClick) { Text("Выйти") }
        }
    }
}
