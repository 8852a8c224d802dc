package app.gallery

import coil.request.ImageRequest
import coil.request.SuccessResult

/** Reports an image request that has loaded. */
class ImageLoadListener(private val onLoaded: () -> Unit) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) = onLoaded()
}
