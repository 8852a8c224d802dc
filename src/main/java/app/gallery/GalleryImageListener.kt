/*
 * Coil request listener that calls navigateBack whenever an image request fails. Start and success
 * events are deliberately ignored.
 */
package app.gallery

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

internal class GalleryImageListener(private val navigateBack: () -> Unit) : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        navigateBack()
    }
    override fun onStart(request: ImageRequest) {

    }
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
    }

}
