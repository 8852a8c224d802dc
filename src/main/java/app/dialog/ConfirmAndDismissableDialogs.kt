/*
 * Builds a confirmation dialog from a title, a body text and one or two buttons, placed inside a
 * platform Dialog. ConfirmDialog passes its content to DismissableDialog, and the layers nest in
 * this order: Dialog, DialogBodyContent, DialogCardComponent, DialogCardContent. DialogCardContent
 * adds a close icon over the content only when a close callback is given. By default, neither the
 * back button nor a tap outside dismisses the dialog, so onDismissRequest runs only when the
 * caller turns those flags on.
 */
@file:JvmName("ConfirmDialogKt")
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.ui.graphics.Color

/**
 * The buttons only call their callbacks and never close the dialog themselves. The caller must
 * stop showing ConfirmDialog from inside those callbacks.
 */
@Composable
fun ConfirmDialog(
    title: String,
    text: String,
    onDismissRequest: () -> Unit,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: (() -> Unit)? = null,
    onDismissClick: (() -> Unit)? = null,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    positiveText: String = "Да",
    negativeText: String = "Нет"
) {
    // onDismissClick becomes onClose, so a null value means no close icon is drawn.
    DismissableDialog(
        onDismissRequest = onDismissRequest,
        onClose = onDismissClick,
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            // The 25dp end padding keeps the title clear of the top-end corner, where
            // DialogCardContent draws the close icon.
            Text(
                text = title,
                modifier = Modifier.padding(end = 25.dp).fillMaxWidth(),
                style = TextStyles.title,
            )
            Text(
                text = text,
                modifier = Modifier.padding(top = 10.dp),
                style = TextStyles.body,
            )
            // Passing a negative callback chooses the two-button row. Without one, only a centered
            // positive button is shown.
            if (onNegativeButtonClick != null) {
                Row(
                    modifier = Modifier.padding(top = 20.dp)
                ) {
                    // weight(1f, true) gives both buttons an equal share of the row width, after
                    // the 20dp spacer is taken out.
                    Button(
                        onClick = onPositiveButtonClick,
                        modifier = Modifier.weight(1f, true),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.primaryButton,
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(10.dp)
                    ) {
                        PrimaryLabel(positiveText)
                    }
                    Spacer(modifier = Modifier.width(20.dp))
                    Button(
                        onClick = onNegativeButtonClick,
                        modifier = Modifier.weight(1f, true),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.secondaryButton,
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(10.dp)
                    ) {
                        AccentLabel(negativeText)
                    }
                }
            } else {
                // A single button sits centered in the Column and is at least 150dp wide, however
                // short positiveText is.
                Button(
                    onClick = onPositiveButtonClick,
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .widthIn(min = 150.dp)
                        .align(Alignment.CenterHorizontally),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.primaryButton,
                        contentColor = Color.White
                    ),
                    contentPadding = PaddingValues(10.dp)
                ) {
                    DefaultLabel(positiveText)
                }
            }
        }
    }
}

/**
 * Shows content in a platform Dialog and passes onClose down to DialogCardContent for the optional
 * close icon.
 */
@Composable
fun DismissableDialog(
    onDismissRequest: () -> Unit,
    onClose: (() -> Unit)? = null,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    content: @Composable () -> Unit
) {
    // With usePlatformDefaultWidth off, the dialog's width comes from DialogBodyContent, which
    // fills the screen width minus 20dp on each side.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true
        )
    ) {
        DialogBodyContent(
            content = content,
            onClose = onClose
        )
    }
}
