/*
 * Shows a remote image through Coil with a loading spinner and a tap-to-retry button.
 * buildImageRequest attaches a listener that writes each load phase into a shared state. The
 * composable reads that state to choose its overlay and reports each change through onLoaded. A
 * retry builds a fresh request, so the listener and the overlay cycle again.
 */
@file:JvmName("ImageWithRetryKt")
package app.ui3

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.common.clickableItem
import app.style.AppColors
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Loads an image with a retry action when it fails.
 */
@Composable
fun RetryableImage(
    image: String,
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current,
    contentScale: ContentScale = ContentScale.Crop,
    useDefaultPlaceholder: Boolean = true,
    onLoaded: ((PhotoLoadStatus) -> Unit)? = null
) {

    // This is not keyed on image. The listener's onStart sets it back to LOADING when a new
    // request begins.
    val loadState = remember { mutableStateOf(PhotoLoadStatus.LOADING) }
    // This counter is not keyed on image either, so it keeps counting across image changes.
    var retry by remember { mutableIntStateOf(0) }
    // Keying on image rebuilds the request with id 0 when the address changes, which returns to
    // the plain url cache key.
    var request by remember(image) {
        mutableStateOf(buildImageRequest(context, 0, image, loadState, useDefaultPlaceholder))
    }

    Box(modifier = modifier) {
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = contentScale
        )

        // SUCCESS draws nothing over the image, so a loaded image stays unobstructed.
        when (loadState.value) {
            PhotoLoadStatus.LOADING -> CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.accent
            )

            PhotoLoadStatus.SUCCESS -> Unit
            PhotoLoadStatus.ERROR -> Image(
                painter = painterResource(R.drawable.icon_retry),
                contentDescription = "Повторить",
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(AppColors.accent, RoundedCornerShape(15.dp))
                    .padding(15.dp, 16.dp)
                    .clickableItem(true) {
                        // A new request id gives the retried request its own cache key
                        retry++
                        request = buildImageRequest(context, retry, image, loadState, useDefaultPlaceholder)
                    }
            )
        }
    }

    // The effect restarts on each state change, so the callback fires once per transition and
    // never for repeated equal values.
    LaunchedEffect(loadState.value) {
        onLoaded?.invoke(loadState.value)
    }
}

fun buildImageRequest(
    context: Context,
    requestId: Int,
    url: String,
    loadState: MutableState<PhotoLoadStatus>,
    useDefaultPlaceholder: Boolean
): ImageRequest {
    // Id 0 uses the url itself. For example, "a.jpg" with id 2 becomes "a.jpg-requestId-2", which
    // misses any earlier disk entry for that url.
    val cacheKey = if (requestId == 0) url else "$url-requestId-$requestId"
    val builder = ImageRequest.Builder(context)
        .data(url)
        .diskCacheKey(cacheKey)
        .fallback(ColorDrawable(Color.parseColor("#FFDDDDDD")))
    // Both branches show the same drawable while loading and on error: either the car placeholder
    // or a flat grey.
    if(useDefaultPlaceholder) {
        builder
            .error(R.drawable.image_car_placeholder)
            .placeholder(R.drawable.image_car_placeholder)
    } else {
        builder
            .placeholder(ColorDrawable(Color.parseColor("#FFDDDDDD")))
            .error(ColorDrawable(Color.parseColor("#FFDDDDDD")))
    }

    // These callbacks are the only writers of loadState after creation, and they drive the overlay
    // and the onLoaded reports.
    builder.listener(
        onError = { _, _ -> loadState.value = PhotoLoadStatus.ERROR },
        onSuccess = { _, _ -> loadState.value = PhotoLoadStatus.SUCCESS },
        onStart = { loadState.value = PhotoLoadStatus.LOADING }
    )
    return builder.build()
}
