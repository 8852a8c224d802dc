/*
 * Draws the photo area of the item screen: a header row, then a fixed-height row of images. While
 * images is empty, the header asks for a photo and no add icon appears, so adding goes through the
 * image row's pick action. Once images exist, the header text changes and a separate add icon
 * appears. Every control here is disabled while state.loading is true.
 */
package app.inventory.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.style.TextStyles
import app.ui3.UploadingImageRow

@Composable
fun ColumnScope.InventoryItemPhotoSection(
    state: InventoryItemUIState,
    onImageClick: (Int) -> Unit,
    onImageRemove: (Int) -> Unit,
    onAddClick: () -> Unit
) {
    Row(modifier = Modifier.padding(top = 0.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = if (state.images.isNotEmpty()) "Фотографии товара" else "Сделайте фотографию",
            style = TextStyles.body,
            modifier = Modifier.weight(1f)
        )
        // This icon and the row's pick action both call onAddClick, so either path starts the same
        // add flow.
        if (state.images.isNotEmpty()) {
            val interactionSource = remember { MutableInteractionSource() }
            // The icon switches while the button is held down
            val pressed by interactionSource.collectIsPressedAsState()
            // indication is null, so swapping the icon on press is the only visual feedback.
            Image(
                painter = painterResource(if (pressed) R.drawable.add_disabled else R.drawable.add),
                contentDescription = "Добавить",
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = !state.loading,
                    onClick = onAddClick
                )
            )
        }
    }

    // selectedIndex is uploadingImageIndex only while loading and -1 otherwise, so no image stays
    // marked once loading ends.
    UploadingImageRow(
        images = state.images,
        iconRes = R.drawable.ic_inventory_photo,
        selectedIndex = if (state.loading) state.uploadingImageIndex else -1,
        label = "до 10 фотографий",
        onReloadImageClick = onImageClick,
        onCancelImageClick = onImageRemove,
        onPickFileClick = onAddClick,
        enabled = !state.loading,
        modifier = Modifier
            .padding(vertical = 20.dp)
            .height(160.dp)
    )
}
