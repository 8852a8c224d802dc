/*
 * Loads an image with Coil into a circle of defaultSize, cropped to fill the circle. A null url
 * loads the local drawable instead, and that same drawable also serves as the placeholder,
 * fallback and error image.
 */
package app.ui3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ru.zennetix.R

/**
 * The caller's modifier is applied first, and the fixed size and circular clip come after it. The
 * corner radius is half of defaultSize, which makes the clip a full circle.
 */
@JvmName("RemoteImage")
@Composable
fun RemoteImage(url: String?, modifier: Modifier = Modifier, defaultSize: Dp = 40.dp, @DrawableRes defaultImageId: Int = R.drawable.image_placeholder) {
    AsyncImage(
        model = ImageRequest.Builder(context = LocalContext.current)
            .data(data = url ?: defaultImageId)
            .apply(block = fun ImageRequest.Builder.() {
                // placeholder is shown while the image loads, fallback when the data is null, and
                // error when the request fails.
                placeholder(defaultImageId)
                fallback(defaultImageId)
                error(defaultImageId)
            }).build(),

        contentDescription = null,

        modifier = modifier
            .size(defaultSize)
            .clip(RoundedCornerShape(defaultSize / 2)),

        contentScale = ContentScale.Crop,
            )
}
