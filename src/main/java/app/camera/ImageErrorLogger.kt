/*
 * Image-load listener that sends each failed request's throwable to the shared error logger.
 */
package app.camera

import coil.request.ErrorResult
import coil.request.ImageRequest
import logging.Logger2

class ImageErrorLogger : ImageRequest.Listener {
    override fun onError(
        request: ImageRequest,
        result: ErrorResult
    ) {
        Logger2.instance.e(result.throwable)
    }
}
