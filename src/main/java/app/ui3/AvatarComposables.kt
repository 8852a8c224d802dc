/*
 * Loads an avatar image from a url with Coil and shows it as a circle, with an optional tap
 * action. The ImageRequest is built first from the context, the url and the size, and is then
 * passed as the model to AsyncImage. The same placeholder drawable covers loading, error and null
 * data.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.util2.toPixels
import app.common.clickableWithAlpha
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import ru.zennetix.R

object AvatarComposables{

    /**
     * avatarSize is used in two ways: as dp for the on-screen size, and through toPixels for the
     * decode size. context defaults to the composition's LocalContext.
     */
    @Composable
    @JvmStatic
    fun AsyncAvatar(url:String?,
                    modifier: Modifier = Modifier,
                    context: Context = LocalContext.current,
                    avatarSize:Float = 150f,
                    onClick:(()->Unit)? = null){
        // The image is decoded as a square of this many pixels on each side, not at its source
        // resolution.
        val width = avatarSize.toPixels().toInt()
        // A missing url falls back to the placeholder drawable
        val request = ImageRequest.Builder(context)
            .data(url ?: R.drawable.no_pic)
            .placeholder(R.drawable.no_pic)
            .error(R.drawable.no_pic)
            .fallback(R.drawable.no_pic)
            .size(Size(Dimension.Pixels(width),Dimension.Pixels(width)))
            .crossfade(true)
            .build()
        // A corner radius of half the side makes the square a circle. For example, avatarSize 150
        // gives a 150.dp box with 75.dp corners. Crop fills the box without empty bands. The click
        // modifier is added only when onClick is non-null, so a plain avatar has no tap target.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = modifier
                .size(avatarSize.dp)
                .clip(RoundedCornerShape(avatarSize.dp/2))
                .then(
                    if (onClick == null) Modifier
                    else Modifier.clickableWithAlpha(onClick = onClick)
                ),
            contentScale = ContentScale.Crop
        )
    }

}
