/*
 * Coil request listener that writes the display size of a loaded image into a Compose MutableState
 * once loading succeeds, so whatever reads sizeState recomposes with the new size.
 */
package ui.bonus.adding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Only onSuccess updates sizeState; the other callbacks are no-ops.
 */
internal class ImageSizeListener(
    private val sizeState: MutableState<Size>
) : ImageRequest.Listener {

    override fun onError(
        request: ImageRequest,
        result: ErrorResult
    ) = Unit

    // Fits the loaded image into MaxImageSize, shrinking it but never enlarging it.
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        val originalWidth = result.drawable.intrinsicWidth
        val originalHeight = result.drawable.intrinsicHeight
        val maxWidth = MaxImageSize.width
        val maxHeight = MaxImageSize.height

        // The smaller of the two ratios picks the tighter side and keeps the aspect ratio. For
        // example, a 600×200 image in a 300×300 bound gives min(0.5, 1.5) = 0.5, so 300×100.
        val scale = minOf(maxWidth / originalWidth, maxHeight / originalHeight)

        sizeState.value = if (scale >= 1.0f)
            Size(
                width = originalWidth.toFloat(),
                height = originalHeight.toFloat()
            ) else
            Size(
                width = originalWidth * scale,
                height = originalHeight * scale
            )
    }

    override fun onStart(request: ImageRequest) = Unit
}
