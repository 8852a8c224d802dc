/*
 * Shows a dialog whose card holds qrScanDialogContent, and passes each text that content reports
 * to onResult. Back press or an outside tap calls onDismissRequest. Closing the dialog is left to
 * the caller.
 */
package app.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.dialog.DialogCardComponent

// ✅ Оболочка окна
@Composable
fun InputDialog(
    onResult: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true
        )
    ) {
        // usePlatformDefaultWidth is false, so the card's width comes from fillMaxWidth minus 20dp
        // on each side instead of the platform's default dialog width.
        DialogCardComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            content = qrScanDialogContent(onClick = { text -> onResult(text) })
        )
    }
}
