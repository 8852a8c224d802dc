/*
 * Shows a list's photos and how their loading goes. PhotoModel separates a photo picked locally
 * from one the server keeps. PhotoItem draws a photo card whose overlay follows a PhotoLoadStatus
 * given by the caller, and LoadableImage turns Coil's image states into that status through a
 * callback.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.AppColors
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import ru.zennetix.R

/** A photo of a list: one picked here (a file until it is uploaded, then its URL) or one the server keeps (its URL). */
sealed interface PhotoModel {
    /**
     * As a data class, two Local photos with the same model and uploaded flag compare equal.
     */
    data class Local(val model: String, val uploaded: Boolean) : PhotoModel
    data class Remote(val model: String) : PhotoModel
}

/**
 * A picked photo's card: the image, a spinner while it uploads, a retry button when the upload
 * failed, and a delete button.
 */
@Composable
fun PhotoItem(
    model: String,
    enabled: Boolean,
    status: PhotoLoadStatus,
    modifier: Modifier,
    showDelete: Boolean,
    onClick: () -> Unit,
    onRetryClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // Every clickable in the card gets the same enabled flag, so with enabled false the card,
    // retry and delete taps are all off.
    Box(modifier.clickable(enabled, onClick = onClick)) {
        AsyncImage(model = model, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        when (status) {
            PhotoLoadStatus.LOADING -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.primary)
            // The retry icon sits over the centre of the image on a 0.8-alpha white backing. Its
            // own clickable takes taps on it, so they reach onRetryClick instead of the card's
            // onClick.
            PhotoLoadStatus.ERROR -> Image(
                painterResource(R.drawable.icon_retry),
                "Повторить загрузку",
                Modifier.align(Alignment.Center).size(40.dp).background(Color.White.copy(alpha = 0.8f)).clickable(enabled, onClick = onRetryClick)
            )
            PhotoLoadStatus.SUCCESS -> Unit
        }
        // The delete icon is drawn after the status overlay, so it stays on top in the TopEnd
        // corner.
        if (showDelete) {
            Image(
                painterResource(R.drawable.vd_close_red),
                "Удалить фотографию",
                Modifier.align(Alignment.TopEnd).padding(5.dp).clickable(enabled, onClick = onDeleteClick)
            )
        }
    }
}

/** A remote image that reports how its loading goes. */
@Composable
fun LoadableImage(model: String, modifier: Modifier, onStatusChange: (PhotoLoadStatus) -> Unit) {
    // Coil's Empty and Loading states both fall into the else branch, so the caller gets LOADING
    // until the request succeeds or fails.
    AsyncImage(
        model = model,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        onState = {
            onStatusChange(
                when (it) {
                    is AsyncImagePainter.State.Success -> PhotoLoadStatus.SUCCESS
                    is AsyncImagePainter.State.Error -> PhotoLoadStatus.ERROR
                    else -> PhotoLoadStatus.LOADING
                }
            )
        }
    )
}
