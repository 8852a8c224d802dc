/*
 * Two dialog wrappers that pass the caller's onDismiss straight to the dialog's dismiss request.
 */
package app.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/** A message with an OK button. */
@Composable
fun AlertMessage(text: String, onDismiss: () -> Unit) {
    // The confirm button reuses onDismiss, so pressing it and dismissing outside behave alike. No
    // dismiss button is given.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Понятно") } },
        text = { Text(text) },
    )
}

/** A dialog window around [content]. */
@Composable
fun DialogHost(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss, content = content)
}
