/*
 * Wraps a lazy list item so that the item at the ErrorIntent's active or pending index is drawn
 * above its neighbours and shifted vertically by the matching offset. Other items keep the default
 * placement animation, without fades. The content is told whether its item is the active one.
 */
package app.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.AnimatedOverlay(
    state: ErrorIntent,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable (visible: Boolean) -> Unit
) {
    // Active wins when both indices equal this index. graphicsLayer translation moves only the
    // drawing and not the layout, so neighbours keep their slots. Lifted items skip animateItem,
    // so only the given offset moves them.
    val overlayModifier = when {
        state.activeIndex.value == index -> Modifier.zIndex(1f).graphicsLayer {
            translationY = state.activeOffset
        }
        state.pendingIndex.value == index -> Modifier.zIndex(1f).graphicsLayer {
            translationY = state.pendingOffset
        }
        else -> Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null)
    }
    Box(
        modifier = modifier.then(overlayModifier),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        // Visible is true only for the active item; the pending item also gets lifted but receives
        // false.
        content(state.activeIndex.value == index)
    }
}
