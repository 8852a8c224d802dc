/*
 * Draws a drawable resource as an Image, using the optional label as its accessibility description
 * and passing the modifier, scaling and color filter through unchanged.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun LabeledIcon(
    icon: Int,
    modifier: Modifier = Modifier,
    label: String? = null,
    colorFilter: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {

    val painter = painterResource(
        id = icon
    )

    // A null label leaves the image without a content description.
    Image(
        painter = painter,
        contentDescription = label,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
