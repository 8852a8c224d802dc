@file:JvmName("UploadingImageRowKt")
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun UploadingImageRow(
    images: List<InputValue>,
    iconRes: Int,
    label: String,
    onCancelImageClick: (index: Int) -> Unit,
    onReloadImageClick: (index: Int) -> Unit,
    onPickFileClick: () -> Unit,
    modifier: Modifier = Modifier,
    selectedIndex: Int = -1,
    itemWidth: Float = 213f,
    onPlainItemClick: ((index: Int) -> Unit)? = null,
    enabled: Boolean = false,
) {
    val listState = rememberLazyListState()

    LazyRow (
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(start = 15.dp, end = 15.dp),
    ) {
        // The add tile while the list is empty, then each image: a Flagged one not yet loaded uploads at selectedIndex
        // and has failed elsewhere; a loaded Flagged one may be deleted while enabled; a Plain one is a stored photo.
        if (images.isEmpty()) item { UploadingImageItemContent(itemWidth, onPickFileClick, iconRes, label).invoke(this) }
        val imageContent = ImageListItemContent(images, selectedIndex, itemWidth, enabled, onCancelImageClick, onReloadImageClick, onPlainItemClick)
        items(images.size) { imageContent.invoke(this, it) }
    }

    // Keyed on the count only, so it runs on first show and whenever an image is added or removed.
    // Replacing an image at the same count does not scroll.
    LaunchedEffect(images.size) {
        listState.animateScrollToItem(0, 0)
    }
}

/**
 * True only if there is at least one Flagged item and all are enabled. An empty or all-Plain list
 * gives false; [Plain, enabled Flagged] gives true.
 */
fun List<InputValue>.allImagesLoaded(): Boolean {
    return filterIsInstance<InputValue.Flagged>().takeIf { it.isNotEmpty() }
        ?.all { it.enabled } == true
}
