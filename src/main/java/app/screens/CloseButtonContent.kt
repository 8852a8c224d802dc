/*
 * Draws the close button's label as white 16 sp text on the body style, used inside
 * NotificationContent's button.
 */
package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.style.TextStyles

/** The notification dialog's button label. */
@Composable
fun CloseButtonContent() {
    Text("Закрыть", style = TextStyles.body.copy(color = Color.White, fontSize = 16.sp))
}
