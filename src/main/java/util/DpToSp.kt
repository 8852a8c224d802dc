package util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** A size in dp as the sp that takes the same room on this screen (for text placeholders). */
@Composable
fun dpToSp(size: Dp): TextUnit = with(LocalDensity.current) { size.toSp() }

@Composable
fun dpToSp(size: Float): TextUnit = dpToSp(size.dp)
