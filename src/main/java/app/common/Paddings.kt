package app.common

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * Card spacing: 20dp at the start, end and bottom, the given size at the top (topPadding), or 20dp
 * at the start, end and top and the given size at the bottom (bottomPadding), as Modifier.bottom
 * and Modifier.top of ModifierExtensionsKt lay them out.
 */

private fun Modifier.cardSpacing(top: Float, bottom: Float): Modifier =
    padding(start = 20.dp, top = top.dp, end = 20.dp, bottom = bottom.dp)

fun Modifier.topPadding(size: Dp = 20.dp): Modifier = cardSpacing(size.value, 20f)

fun Modifier.topPadding(size: Int): Modifier = cardSpacing(size.toFloat(), 20f)

fun Modifier.topPadding(size: Float): Modifier = cardSpacing(size, 20f)

fun Modifier.bottomPadding(size: Dp = 20.dp): Modifier = cardSpacing(20f, size.value)

fun Modifier.bottomPadding(size: Int): Modifier = cardSpacing(20f, size.toFloat())

fun Modifier.bottomPadding(size: Float): Modifier = cardSpacing(20f, size)

fun Modifier.horizontalPadding(size: Dp): Modifier = padding(horizontal = size)

fun Modifier.horizontalPadding(size: Int): Modifier = padding(horizontal = size.dp)

/* The same card spacing under the other names the screens use. */

fun Modifier.paddingDp(size: Int): Modifier = topPadding(size)

fun Modifier.sectionPadding(size: Dp): Modifier = topPadding(size)

fun Modifier.pxl(size: Dp): Modifier = topPadding(size)

fun Modifier.insetPadding(size: Dp): Modifier = topPadding(size)

fun Modifier.screenPadding(size: Dp = 20.dp): Modifier = topPadding(size)

fun Modifier.screenPadding(size: Int): Modifier = topPadding(size)

fun Modifier.labelPadding(size: Dp): Modifier = topPadding(size)

fun Modifier.labelPadding(size: Float): Modifier = topPadding(size)

fun Modifier.fieldPadding(size: Dp): Modifier = topPadding(size)

fun Modifier.fieldPadding(size: Float): Modifier = topPadding(size)

fun Modifier.topSpacing(size: Dp): Modifier = topPadding(size)

fun Modifier.bottomSpacing(size: Dp): Modifier = bottomPadding(size)

fun Modifier.cardStyle(size: Int): Modifier = topPadding(size)

fun Modifier.listItemPadding(size: Int): Modifier = topPadding(size)

/** The card spacing with the given top (the no-argument defaultPadding() of ModifierExtensionsKt stays as it is). */
fun Modifier.defaultPadding(top: Dp): Modifier = topPadding(top)

fun Modifier.defaultPadding(top: Int): Modifier = topPadding(top)

private val rowPadding: Modifier get() = defaultPadding()

/** The rows' padding of ModifierExtensionsKt's defaultPadding(), added to this chain. */
fun Modifier.defaultPadding(): Modifier = then(rowPadding)

/** Keeps the content above the navigation bar. */
fun Modifier.bottomInsetPadding(): Modifier = navigationBarsPadding()
