/*
 * Wraps ConfirmDialogContent in a DismissableDialog that requests dismissal on back press or
 * outside tap; the left button defaults to the dismiss callback, so cancel and dismiss act alike
 * unless a caller overrides it.
 */
@file:JvmName("ConfirmDialogKt")
package app.ui3

import androidx.compose.runtime.Composable
import app.dialog.DismissableDialog

@Composable
internal fun ConfirmDialog(
    state: DeleteDialogStyle = DeleteDialogStyle.Default,
    onDismissRequest: () -> Unit,
    onRightButtonClick: () -> Unit,
    onLeftButtonClick: () -> Unit = onDismissRequest,
) {
    DismissableDialog(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        content = {
            ConfirmDialogContent(
                state = state,
                onCancel = onLeftButtonClick,
                onConfirm = onRightButtonClick
            )
        },
        onDismissRequest = onDismissRequest,
    )
}
