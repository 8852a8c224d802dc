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
        content = LazyRowCallback(
            images = images,
            itemWidth = itemWidth,
            onPickFileClick = onPickFileClick,
            iconRes = iconRes,
            label = label,
            selectedIndex = selectedIndex,
            enabled = enabled,
            onReloadImageClick = onReloadImageClick,
            onCancelImageClick = onCancelImageClick,
            onPlainItemClick = onPlainItemClick,
        )
    )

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
