package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A vehicle's brand picture from its address (the garage's `img`); an empty address leaves the slot empty. */
@Composable
fun CarImage(image: String, modifier: Modifier) {
    if (image.isNotEmpty()) {
        AsyncImage(model = image, contentDescription = null, modifier = modifier, contentScale = ContentScale.Fit)
    }
}
