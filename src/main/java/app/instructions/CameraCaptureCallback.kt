/*
 * Handles the result of a CameraX photo capture for a CameraActivity, sharing the activity's
 * isCapturing flag and photoFile with it. On success it clears the flag, shows the photo view, and
 * loads photoFile into it through Coil's shared image loader. It then swaps the capture button for
 * the retake and confirm buttons. On error it clears the flag, drops photoFile and shows a toast.
 */
package app.instructions

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.common.showToast
import coil.Coil
import coil.request.ImageRequest
import ru.zennetix.ui.ect.CameraActivity

class CameraCaptureCallback(private val activity: CameraActivity) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        activity.isCapturing = false
        activity.binding.photoView.visibility = View.VISIBLE
        val imageView = activity.binding.photoView
        val photoFile = activity.photoFile
        val imageLoader = Coil.imageLoader(imageView.context)
        val builder = ImageRequest.Builder(imageView.context)
        // The image comes from the activity's photoFile, not from outputFileResults, so photoFile
        // must be set before capture starts.
        builder.data(photoFile)
        builder.target(imageView)
        builder.placeholder(2131099781)
        imageLoader.enqueue(builder.build())
        activity.binding.captureButton.visibility = View.GONE
        activity.binding.retakeButton.visibility = View.VISIBLE
        activity.binding.confirmButton.visibility = View.VISIBLE
    }

    override fun onError(exception: ImageCaptureException) {
        activity.isCapturing = false
        // Clearing photoFile here leaves nothing for a later confirm step to use from a failed
        // shot.
        activity.photoFile = null
        showToast(activity,"Не удалось сделать фотографию")
    }
}
