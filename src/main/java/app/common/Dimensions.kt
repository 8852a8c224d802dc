package app.common

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Conversions between dp and screen pixels at the device density, as the kit's swipe anchors and
// offsets need them, and the cursor position of a pre-filled field.

fun dpToPx(dp: Dp): Float = dp.value * Resources.getSystem().displayMetrics.density

fun dpToPx(dp: Float): Float = dpToPx(dp.dp)

fun pxToDp(px: Int): Dp = (px / Resources.getSystem().displayMetrics.density).dp

fun pxToDp(px: Float): Dp = (px / Resources.getSystem().displayMetrics.density).dp

/** The spacing grown with the user's font scale, so spaced text keeps its proportions. */
@Composable
fun Dp.scaled(): Dp = this * LocalDensity.current.fontScale

/** A selection that puts the cursor after the last character of [text]. */
fun cursorAtEnd(text: String): TextRange = TextRange(text.length)
