/*
 * Shows a user's avatar from the icon string as a 28dp circle loaded by Coil. The request falls
 * back to a placeholder drawable while loading, on failure or when the data is null, and the image
 * is cropped to fill the clip.
 */
package app.inventory3

import ru.zennetix.R
import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun UserAvatar(
    icon: String,
    modifier: Modifier,
    context: Context = LocalContext.current
) {

    val finalContext = context

    val builder = ImageRequest.Builder(finalContext)

    builder.data(icon)

    // The same drawable serves as the loading placeholder, the error image and the fallback for
    // null data.
    builder.placeholder(R.drawable.ic_avatar_placeholder)
    builder.error(R.drawable.ic_avatar_placeholder)
    builder.fallback(R.drawable.ic_avatar_placeholder)


    val res = builder.build()

    val finalResource = res

    val finalModifier = modifier

    // A 19dp radius is larger than half the 28dp size, so the corners are clamped and the clip is
    // a circle.
    val clipShape = finalModifier
        .size(28.dp)
        .clip(RoundedCornerShape(19.dp))

    AsyncImage(
        model = finalResource,
        contentDescription = null,
        modifier = clipShape,
        contentScale = ContentScale.Crop
    )
}
