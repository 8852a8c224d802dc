/*
 * Shows an InfoContent in a dialog that is set to close on back press, on an outside tap or from
 * its button. The title sits on top. Below it, the text lines fill a left column while the icon is
 * pinned to the top-right corner, and a full-width button calls the same onDismissRequest the
 * dialog uses.
 */
@file:JvmName("InfoDialogKt")
package app.vehicle2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.DismissableDialog
import app.info.InfoContent
import app.style.TextStyles
import app.ui3.AppButton
import app.ui3.LabeledIcon

@Composable
fun InfoDialog(
    info: InfoContent,
    onDismissRequest: () -> Unit
) {
    DismissableDialog(
        onDismissRequest = onDismissRequest,
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        content = {
            Column(
                modifier = Modifier.padding(20.dp)
            ) {
                BasicText(
                    text = info.title,
                    style = TextStyles.body
                )
                // The 108dp end padding on the inner column is the icon's 88dp width plus 20dp, so
                // lines never run under the icon that is overlaid at TopEnd of this Box.
                Box(
                    modifier = Modifier.padding(top = 20.dp)
                ) {
                    // Leaves room on the right for the icon
                    Column(
                        modifier = Modifier.padding(end = 108.dp)
                    ) {
                        // Splitting on newlines gives one BasicText per line, each with 10dp below
                        // it. Text without a newline gives a single item, and two newlines in a
                        // row give an empty entry that still adds its padding.
                        for (s in info.text.split("\n")) {
                            BasicText(
                                text = s,
                                modifier = Modifier.padding(bottom = 10.dp),
                                style = TextStyles.labelStyle
                            )
                        }
                    }
                    LabeledIcon(
                        icon = info.iconRes,
                        modifier = Modifier
                            .size(88.dp, 125.dp)
                            .align(Alignment.TopEnd)
                    )
                }
                AppButton(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth(1f),
                    enabled = true,
                    onClick = onDismissRequest,
                    content = OkButtonHolder.okButtonLambda
                )
            }
        }
    )
}
