package app.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/* Shadows of panels, under the names the screens use. */

/** A panel at the bottom of the screen: its shadow falls above it (elevatedShadow). */
fun Modifier.bottomPanelShadow(): Modifier = elevatedShadow()

fun Modifier.bottomPanelStyle(): Modifier = elevatedShadow()

fun Modifier.topShadow(): Modifier = elevatedShadow()

/** A bar at the top of the screen: a soft shadow around it, shifted down by [offsetY] pixels. */
fun Modifier.bottomShadow(offsetY: Int): Modifier = then(blurShadow(10f, offsetY.toFloat(), Color(0x26000000)))
