package app.unit

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** This Dp in pixels at the composition's density (the workday's swipe track, `app/dashboard/TimeBoxContent.kt`). */
@Composable
fun Dp.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }
