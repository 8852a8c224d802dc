package app.dialog

import androidx.compose.runtime.Composable

/** The error dialog with «Повторить запрос» and «Позвонить» under the name and parameters the news item calls. */
@Composable
fun getErrorDialogWithDefaultButtons(onDismiss: () -> Unit, onRetryClick: () -> Unit, onCallClick: () -> Unit, errorMessage: String, onRejectClick: () -> Unit) =
    showErrorDialogWithDefaults(onDismissRequest = onDismiss, onRepeatRequest = onRetryClick, onCallPhoneRequest = onCallClick, onCancel = onRejectClick, text = errorMessage)
