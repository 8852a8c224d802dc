package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size that ignores the system font scale: value sp at scale 1 stays that size. */
@Composable
fun fixedSp(value: Int): TextUnit = (value / LocalDensity.current.fontScale).sp

/** The same for a fractional size. */
@Composable
fun fontSizeOf(value: Float): TextUnit = (value / LocalDensity.current.fontScale).sp

/** A text size that follows the system font scale (plain sp). */
fun scaledSp(value: Int): TextUnit = value.sp
