package app.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

/*
 * Helpers that only the staff screens (inventory, colleagues, workday) use.
 */

/**
 * Shades the share [ratio] (0..1) of the element from the start, red when [isOverdue]: the
 * inventory card's badge shows how much of the planned period has passed.
 */
fun Modifier.progressOverlay(ratio: Float, isOverdue: Boolean): Modifier = drawWithContent {
    val share = if (ratio.isNaN()) 0f else ratio.coerceIn(0f, 1f)
    drawRect(if (isOverdue) Color(0x33FF0000) else Color(0x33FFFFFF), size = Size(size.width * share, size.height))
    drawContent()
}

/** A shadow of [elevation] under a panel that lies over scrolled content. */
fun Modifier.dropShadow(elevation: Dp): Modifier = shadow(elevation)

/** Runs [onUpdate] when [needUpdate] turns true, as when a screen returns from one that changed its data. */
@androidx.compose.runtime.Composable
fun UpdateEffect(needUpdate: Boolean, onUpdate: () -> Unit) {
    androidx.compose.runtime.LaunchedEffect(needUpdate) { if (needUpdate) onUpdate() }
}

/** The screen's side insets, with [top] dp above. */
fun Modifier.screenInset(top: Int): Modifier = this.then(Modifier.padding(start = 20.dp, top = top.dp, end = 20.dp))

/** The file name at the end of a download link ("https://host/files/sheet.csv" gives "sheet.csv"). */
val fileNameRegex = Regex("[^/?#]+(?=([?#].*)?$)")

/** PagingController.applyModeState hands the page state back untyped: its items are still the screen's. */
@Suppress("UNCHECKED_CAST")
fun <T> app.paging.PageState<*>.cast(): app.paging.PageState<T> = this as app.paging.PageState<T>

/** Whether the client finished registration (the manager card offers a call-back then). */
fun app.domain.AuthStatus.isRegistered(): Boolean = this == app.domain.AuthStatus.REGISTERED
