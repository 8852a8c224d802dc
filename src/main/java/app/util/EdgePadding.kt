package app.util

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The same [padding] on every edge. */
fun Modifier.edgePadding(padding: Dp): Modifier = padding(padding)
