package interaction

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A tap that calls [onClick] while [enabled]. */
fun Modifier.appClickable(enabled: Boolean, onClick: () -> Unit): Modifier = clickable(enabled = enabled, onClick = onClick)
