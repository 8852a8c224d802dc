/*
 * Shows a modal dialog with the given title and a single "Понятно" button. Both the button and any
 * dismiss request from the dialog call `onDismiss`, so the caller controls whether it closes.
 */
package app.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.style.AppColors
import app.style.TextStyles
import app.ui3.TextButton

/** Tells the client the request went out; its only button closes the offer. */
@Composable
fun ConfirmationDialog(onDismiss: () -> Unit, title: String) {
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.background(AppColors.background).padding(20.dp)) {
            BasicText(title, style = TextStyles.title)
            // `enabled` is fixed to true, so the button always responds.
            TextButton(enabled = true, modifier = Modifier.padding(top = 20.dp).fillMaxWidth(), onClick = onDismiss, text = "Понятно", showIcon = false)
        }
    }
}
