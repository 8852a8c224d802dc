package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.runtime.Composable
import kotlin.math.roundToInt

/**
 * Collapses a header above a list: scrolling up moves the header out first (down to -state.offset,
 * the header's height that ScrollBoxMeasurePolicy stores), scrolling down brings it back while
 * canScroll() says the list is at its top. state's animatable holds the header's shift (<= 0).
 */
class DragScrollConnection(val state: FloatAnimationState, val canScroll: () -> Boolean) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (available.y > 0 && !canScroll()) return Offset.Zero
        val current = state.animatable.floatValue
        val next = (current + available.y).coerceIn(-state.offset, 0f)
        state.updateTarget(next)
        return Offset(0f, next - current)
    }
}

/** Places overlay (the header) at the top shifted by the state, and content below it in the space left. */
class ScrollBoxMeasurePolicy(
    private val state: FloatAnimationState,
    private val canScroll: Boolean,
    private val content: @Composable () -> Unit,
    private val overlay: (@Composable () -> Unit)?,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult = with(scope) {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val header = overlay?.let { subcompose("overlay", it).map { m -> m.measure(loose) } }.orEmpty()
        val headerHeight = header.maxOfOrNull { it.height } ?: 0
        state.offset = headerHeight.toFloat()
        val shift = if (canScroll) state.animatable.floatValue.roundToInt().coerceIn(-headerHeight, 0) else 0
        val top = headerHeight + shift
        val bodyHeight = if (constraints.hasBoundedHeight) (constraints.maxHeight - top).coerceAtLeast(0) else Constraints.Infinity
        val body = subcompose("content", content).map { it.measure(loose.copy(maxHeight = bodyHeight)) }
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else top + (body.maxOfOrNull { it.height } ?: 0)
        layout(constraints.maxWidth, height) {
            body.forEach { it.place(0, top) }
            header.forEach { it.place(0, shift) }
        }
    }
}
