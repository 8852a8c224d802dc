/*
 * Draws one cell of the picker grid. Index 0 is a camera tile: the live PreviewView with an icon
 * over it, and a tap hands the flash, permission, picker and photoUri handles to takePhoto. Every
 * other index loads state.items[index] through Coil, using its thumbnail if present and its uri
 * otherwise. The image is requested as a square of imageSize converted to pixels. A tap on an
 * image cell passes the item's uri string to onItemClick, and load failures go to
 * ImageErrorLogger.
 */
package app.camera

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import app.style.AppColors
import app.common.dpToPx
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import ru.zennetix.R

@Composable
internal fun LazyGridItemScope.PhotoListItem(
    imageSize: Float,
    context: Context,
    onSelect: (String) -> Unit,
    uriPicker: ManagedActivityResultLauncher<Uri, Boolean>,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    state: ImagePickerUiState,
    onItemClick: (String) -> Unit,
    flashState: MutableState<Boolean>,
    photoUri: MutableState<Uri?>,
    previewView: PreviewView,
    index: Int
) {
    when (index) {
        // The first cell shows the live camera preview instead of a stored image.
        0 -> {
            // Padding is applied before clip, so the rounded corners fall on the inner area and
            // not the outer margin.
            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .height(imageSize.dp)
                    .clickableWithAlpha(true) {
                        // onSelect is handed on here, while stored-image cells report through
                        // onItemClick instead.
                        takePhoto(context, flashState, permissionLauncher, onSelect, photoUri, uriPicker)
                    }
                    .background(AppColors.cameraBackground, RectangleShape)
            ) {
                CameraPreview(
                    modifier = Modifier.fillMaxSize(),
                    view = previewView,
                )
                // Declared after the preview in the Box, so the icon is drawn on top of the live
                // camera image.
                Image(
                    painter = painterResource(id = R.drawable.camera_unselected),
                    contentDescription = "Сделать фотографию",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillHeight,
                )
            }
        }

        else -> {
            // index is at least 1 here, because 0 was handled above.
            val item = state.items[index]
            // imageSize is converted with dpToPx and truncated to Int, giving the request's width
            // and height in pixels.
            val sizePx = dpToPx(imageSize).toInt()
            // crossfade is set twice; the later 200 ms value is the one the builder keeps.
            val request = ImageRequest.Builder(context)
                .data(item.thumbnail ?: item.uri)
                .size(Size(Dimension.Pixels(sizePx), Dimension.Pixels(sizePx)))
                .crossfade(100)
                .listener(ImageErrorLogger())
                .crossfade(200)
                .build()
            // Height is fixed and width comes from the grid column; Crop fills that box without
            // leaving empty bars.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .padding(5.dp)
                    .height(imageSize.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .clickableWithAlpha(true) { onItemClick(item.uri.toString()) },
                contentScale = ContentScale.Crop,
            )
        }
    }
}
