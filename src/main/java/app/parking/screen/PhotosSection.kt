/*
 * Builds the photo row of the vehicle details screen. It reads the image list from the vehicle
 * state and widens the preview to nearly the screen width when there are no images. It then hands
 * remembered remove and move handlers, together with the caller's add and select callbacks, to
 * UploadingImageRow.
 */
package app.parking.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.navigation.ActionHandler
import app.ui3.InputValue
import app.ui3.UploadingImageRow

class PhotosSection(
    val state: VehicleItemUiState.VehicleData,
    val onAddPhotoClick: () -> Unit,
    val onPhotoSelected: (Int) -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        val images: List<InputValue> = state.images;
        val modifier = Modifier.padding(vertical = 20.dp).height(102.dp);
        // Example: on a 360 dp wide screen with no images, previewWidth becomes 280; with any
        // image it stays 136.
        val empty = state.images.isEmpty();
        // Without photos the row spans the screen width, otherwise previews have a fixed width
        val previewWidth = if (empty) LocalConfiguration.current.screenWidthDp.toFloat() - 80 else 136f;
        // Remembered across recompositions, so UploadingImageRow keeps getting the same handler
        // instance.
        val removeHandler = remember { ActionHandler(1) }
        // The cast needs ActionHandler to be a one-Int function; any other type fails here with
        // ClassCastException.
        val onRemoveClick = removeHandler as (Int) -> Unit;
        val moveHandler = remember { ActionHandler(1) }
        val onMoveClick = moveHandler as (Int) -> Unit;
        UploadingImageRow(
            images,
            R.drawable.upload_input_placeholder,
            "до 30 фотографий",
            onRemoveClick,
            onMoveClick,
            onAddPhotoClick,
            modifier,
            0,
            previewWidth,
            onPhotoSelected,
            false,
        );
    }
}
