@file:JvmName("ActionButtonsKt")
package app.ui3

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An icon button: its enabled flag, its tap and its icon (the restart wrapper app/dialog/ToggleContent's kind 1 re-calls it). */
@Composable
fun IconActionButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) =
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
