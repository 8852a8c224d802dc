/*
 * Renders one tile of a lazy image row, choosing its form from the InputValue variant stored at
 * the given index. A Flagged entry becomes an ActionRow whose status comes from its enabled flag
 * and from whether its index equals selectedIndex, and its delete and repeat actions report that
 * index through the two callbacks. A Plain entry becomes a clipped RetryableImage.
 */
package app.ui3

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import app.ui3.DefaultShape as ImageItemShape

class ImageListItemContent(
    private val images: List<InputValue>,
    private val selectedIndex: Int,
    private val itemWidth: Float,
    private val enabled: Boolean,
    private val onCancelImageClick: (index: Int) -> Unit,
    private val onReloadImageClick: (index: Int) -> Unit,
    private val onPlainItemClick: ((index: Int) -> Unit)?
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within images, because images[index] throws IndexOutOfBoundsException
        // otherwise.
        when(val image = images[index]){
            is InputValue.Flagged -> ActionRow(
                caption = image.value,
                selected = false,
                state = when{
                    // The branches are checked in order, so an enabled image is SUCCESS even at
                    // selectedIndex; for example, with selectedIndex 2, a non-enabled image at
                    // index 2 is LOADING and one at index 0 is ERROR.
                    image.enabled -> PhotoLoadStatus.SUCCESS
                    selectedIndex == index -> PhotoLoadStatus.LOADING
                    else -> PhotoLoadStatus.ERROR
                },
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .width(itemWidth.dp)
                    .fillMaxHeight(),
                enableIf = enabled,
                onClick = {},
                onDeleteClick = {
                    onCancelImageClick(index)
                },
                onRepeatClick = {
                    onReloadImageClick(index)
                }
            )
            is InputValue.Plain -> RetryableImage(
                image = image.value,
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .let {
                        // With no callback the modifier passes through unchanged, so the tile gets
                        // no click handling at all.
                        onPlainItemClick?.let { callback->
                            it.clickableWithAlpha(true) {
                                callback(index)
                            }
                        } ?: it
                    }
                    .width(itemWidth.dp)
                    .fillMaxHeight()
                    .clip(ImageItemShape),
            )
        }
    }
}
