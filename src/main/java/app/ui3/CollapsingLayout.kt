package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.Layout
import kotlin.math.roundToInt

/**
 * A header that scrolls away with the list below it: scrolling up hides it first, scrolling down
 * brings it back once the list is at its top ([canExpand]). [offset] is the header's shift (0 to
 * minus its height, in px).
 */
class CollapsingState(private val canExpand: () -> Boolean) : NestedScrollConnection {
    var offset by mutableFloatStateOf(0f)
        private set
    internal var headerHeight = 0f

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (available.y >= 0) return Offset.Zero
        val next = (offset + available.y).coerceAtLeast(-headerHeight)
        val consumed = next - offset
        offset = next
        return Offset(0f, consumed)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (available.y <= 0 || !canExpand()) return Offset.Zero
        val next = (offset + available.y).coerceAtMost(0f)
        val used = next - offset
        offset = next
        return Offset(0f, used)
    }
}

@Composable
fun rememberCollapsingState(canExpand: () -> Boolean): CollapsingState = remember(canExpand) { CollapsingState(canExpand) }

/** Places [header] shifted up by [offset] px and [content] right below it, filling the rest. */
@Composable
fun CollapsingLayout(offset: Float, header: @Composable () -> Unit, content: @Composable () -> Unit) {
    Layout(contents = listOf(header, content), modifier = Modifier) { (headerMeasurables, contentMeasurables), constraints ->
        val loose = constraints.copy(minHeight = 0)
        val headers = headerMeasurables.map { it.measure(loose) }
        val headerHeight = headers.maxOfOrNull { it.height } ?: 0
        val top = (headerHeight + offset).roundToInt().coerceIn(0, headerHeight)
        val contentHeight = (constraints.maxHeight - top).coerceAtLeast(0)
        val contents = contentMeasurables.map { it.measure(loose.copy(maxHeight = contentHeight, minHeight = contentHeight)) }
        layout(constraints.maxWidth, constraints.maxHeight) {
            contents.forEach { it.place(0, top) }
            headers.forEach { it.place(0, top - headerHeight) }
        }
    }
}
