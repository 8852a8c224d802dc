/*
 * Makes the dialog card span the full available width, inset 20dp on each side, and passes content
 * and onClose unchanged to DialogCardContent inside DialogCardComponent.
 */
package app.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DialogBodyContent(
    content: @Composable () -> Unit,
    onClose: (() -> Unit)?
) {
    DialogCardComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        DialogCardContent(
            content = content,
            onClose = onClose
        )
    }
}
