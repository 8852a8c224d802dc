package app.parking.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.navigation.ActionHandler
import app.ui.handlers.SwitchFunction1
import app.ui3.UploadingImage
import app.ui3.UploadingImageRow

class PhotosSection(
    val state: VehicleItemUiState.VehicleData,
    val onAddPhotoClick: () -> Unit,
    val onPhotoSelected: (Int) -> Unit
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits equal 2 and the composer is skipping, nothing this lambda reads
        // has changed, so the previously emitted row is kept as is.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd();
        } else {
            val images: List<UploadingImage> = state.images;
            // Padding is applied outside the height, so the row takes 102 + 2 × 20 = 142 dp
            // vertically.
            val modifier = Modifier.padding(vertical = 20.dp).height(102.dp);
            val empty = state.images.isEmpty();
            // A replace group around the branch keeps the composition slots consistent whether or
            // not LocalConfiguration is read.
            composer.startReplaceGroup(1860026579);
            // Without photos the row spans the screen width, otherwise previews have a fixed width
            val previewWidth = if (empty) composer.consume(LocalConfiguration).screenWidthDp.toFloat() - 80 else 136f;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1860014678);
            // Created only on first composition, when the slot holds Composer.Empty, and reused
            // afterwards, so UploadingImageRow keeps getting the same handler instance.
            var removeHandler = composer.rememberedValue();
            if (removeHandler === Composer.Empty) {
                removeHandler = SwitchFunction1(5);
                composer.updateRememberedValue(removeHandler);
            }
            val onRemoveClick = removeHandler as (Int) -> Unit;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1860016630);
            var moveHandler = composer.rememberedValue();
            if (moveHandler === Composer.Empty) {
                moveHandler = ActionHandler(1);
                composer.updateRememberedValue(moveHandler);
            }
            val onMoveClick = moveHandler as (Int) -> Unit;
            composer.endReplaceGroup();
            // For example, an empty gallery on a 360 dp screen gets a 280 dp preview width.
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
                composer,
                1600944,
                0,
                1152
            );
        }
    }
}
