package app.dialog

import androidx.compose.runtime.Composable

/** What an error dialog's main button does, with its default label: repeat the request, or go back. */
enum class ButtonType(val label: String) {
    RETRY("Повторить запрос"),
    BACK("Назад"),
}

/**
 * The error dialog of the add-vehicle data page: [text], its main button ([icon]'s label unless [buttonText] names
 * it) runs [onRetry], «Позвонить» (while [showCallButton]) runs [onCall], the cross [onCancel].
 */
@Composable
fun ErrorDialog(
    text: String,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onCall: () -> Unit,
    onCancel: (() -> Unit)? = null,
    icon: ButtonType = ButtonType.RETRY,
    showCallButton: Boolean = true,
    buttonText: String = icon.label,
) = showErrorDialogWithDefaults(
    onDismissRequest = onDismiss, onRepeatRequest = onRetry, onCallPhoneRequest = onCall, onCancel = onCancel,
    text = text, needToCall = showCallButton, labelOnRepeat = buttonText,
)
