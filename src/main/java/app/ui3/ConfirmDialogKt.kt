@file:JvmName("ConfirmDialogKt")
package app.ui3

import androidx.compose.runtime.Composable
import dialogs.DismissableDialog

/**
 * onLeftButtonClick defaults to onDismissRequest, so the left button acts like a tap outside
 * unless overridden.
 */
@Composable
internal fun ConfirmDialog(
    state: DeleteDialogStyle = DeleteDialogStyle.Default,
    onDismissRequest: () -> Unit,
    onRightButtonClick: () -> Unit,
    onLeftButtonClick: () -> Unit = onDismissRequest,
) {
    DismissableDialog(
        dismissable = true,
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
