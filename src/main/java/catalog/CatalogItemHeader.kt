/*
 * Draws a banner as a box with the model's image filling it, a translucent vertical gradient laid
 * over the image, and an optional white title. Box children are drawn in order, so the image sits
 * under the gradient and the title sits on top of both.
 */
package catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.style.TextStyles
import app.ui3.RetryableImage
import app.common.bottomPadding

object CatalogItemHeader {
    @JvmStatic
    @Composable
    fun renderItemHeader(
        model: CatalogBannerModel,
        modifier: Modifier = Modifier
    ) {
        // The header's size comes only from the caller's modifier. Children default to the
        // top-left corner unless they set their own alignment, as the title does.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            RetryableImage(
                image = model.image,
                modifier = Modifier.fillMaxSize(),
            )
            // Gradient overlay over the image
            Spacer(
                Modifier.matchParentSize().alpha(0.7f)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
            )
            // A null title leaves the header as the image and gradient only.
            model.title?.let { title ->
                BasicText(
                    text = title,
                    modifier = Modifier.bottomPadding(0).align(Alignment.BottomStart),
                    style = TextStyles.subheading.copy(color = Color.White)
                )
            }
        }
    }
}
