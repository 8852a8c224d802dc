package ui.bonus.adding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import C4.h_2
import C4.q_2

/**
 * Only b updates sizeState; a and c are no-ops.
 */
internal class ImageSizeListener(
    private val sizeState: MutableState<Size>
) : h_2.b_2 {

    override fun a(
        h: h_2,
        f: C4.f_2
    ) = Unit

    // Fits the loaded image into MaxImageSize, shrinking it but never enlarging it.
    override fun b(h: h_2, q: q_2) {
        val originalWidth = q.a.intrinsicWidth
        val originalHeight = q.a.intrinsicHeight
        val maxWidth = MaxImageSize.width
        val maxHeight = MaxImageSize.height

        // The smaller ratio keeps the aspect ratio: 400x200 into a 200x200 box gives ratios 0.5
        // and 1.0, so scale 0.5 and a size of 200x100.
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

    override fun c(h: h_2) = Unit
}
