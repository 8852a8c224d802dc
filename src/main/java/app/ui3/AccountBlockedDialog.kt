/*
 * Shows a blocked-account error dialog through the shared error-dialog helper, with a fixed
 * Russian title and message and a relabeled repeat button.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.dialog.showErrorDialogWithDefaults
import app.common.callDefaultPhone

@Composable
fun accountBlockedDialog(onDismissRequest: () -> Unit) {
    val context = LocalContext.current
    // Dismiss, cancel and repeat all call onDismissRequest; the phone reference is remembered per
    // context so it stays stable across recompositions.
    showErrorDialogWithDefaults(
        onDismissRequest = onDismissRequest,
        onCancel = onDismissRequest,
        onCallPhoneRequest = remember(context) { context::callDefaultPhone },
        text = "Доступ к аккаунту запрещён. Зайдите в другой или обратитесь в поддержку по телефону.",
        onRepeatRequest = onDismissRequest,
        labelOnRepeat = "Выйти из аккаунта",
        title = "Доступ запрещён"
    )
}
