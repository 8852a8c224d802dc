package utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A length in dp as pixels on this screen. */
@Composable
fun dpToPx(dp: Float): Float = with(LocalDensity.current) { dp.dp.toPx() }

@Composable
fun dpToPx(dp: Dp): Float = dpToPx(dp.value)

/** The analytics of a booking's service types, as the service comment names it. */
fun String.parseServiceTypes() = common.parseServiceTypes(this)
