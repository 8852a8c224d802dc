/*
 * Wraps Compose's Dialog so every app dialog draws its content on a white card with 10 dp corners;
 * a back press, or an outside tap when allowed, calls onDismissRequest.
 */
package dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** The app's dialog window: [content] on a white rounded card. */
@Composable
fun AppDialog(onDismissRequest: () -> Unit, dismissOnClickOutside: Boolean = true, content: @Composable () -> Unit) {
    Dialog(onDismissRequest, DialogProperties(dismissOnClickOutside = dismissOnClickOutside)) {
        // The background with a rounded shape draws the card, and the Box wraps it around the
        // content's size.
        Box(Modifier.background(Color.White, RoundedCornerShape(10.dp))) { content() }
    }
}
