@file:JvmName("UploadingImageRowKt")
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles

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
        // The add tile, then each image: a Flagged one not yet loaded uploads at selectedIndex and
        // has failed elsewhere; a loaded Flagged one may be deleted; a Plain one is a stored photo.
        item {
            Column(
                Modifier.width(itemWidth.dp).fillMaxHeight().clickable(enabled, onClick = onPickFileClick),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LabeledIcon(iconRes, label = "Добавить фото")
                BasicText(label, Modifier.padding(top = 10.dp), style = TextStyles.body)
            }
        }
        itemsIndexed(images) { index, image ->
            val loaded = image !is InputValue.Flagged || image.enabled
            ActionRow(
                caption = image.value,
                selected = enabled && (image is InputValue.Flagged || onPlainItemClick != null),
                state = if (loaded) PhotoLoadStatus.SUCCESS else if (index == selectedIndex) PhotoLoadStatus.LOADING else PhotoLoadStatus.ERROR,
                modifier = Modifier.padding(start = 10.dp).width(itemWidth.dp).fillMaxHeight(),
                enableIf = enabled && image is InputValue.Flagged,
                onClick = { if (image is InputValue.Plain) onPlainItemClick?.invoke(index) else if (!loaded) onReloadImageClick(index) },
                onRepeatClick = { onReloadImageClick(index) },
                onDeleteClick = { onCancelImageClick(index) },
            )
        }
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
