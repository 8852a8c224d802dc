package camera

import android.net.Uri
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.common.showToast
import ru.zennetix.ui.ect.CameraActivity
import java.io.File

/**
 * CameraActivity's camera step, posted to its preview once the camera permission is granted and again on each press of
 * the shutter (`kind` is the case number the activity posts, 4). While the activity is not capturing, it binds the
 * back camera's preview and photo capture to the activity and drops the last photo (a retake); while capturing, it
 * saves a photo into a temporary file, which becomes the activity's `photoFile` and is shown over the preview.
 */
class CameraStartRunnable(private val activity: CameraActivity, private val kind: Int) : Runnable {
    override fun run() {
        val future = ProcessCameraProvider.getInstance(activity)
        future.addListener({
            activity.cameraProvider = future.get()
            if (activity.isCapturing) capture() else bind()
        }, ContextCompat.getMainExecutor(activity))
    }

    private fun bind() {
        val preview = Preview.Builder().build()
        preview.surfaceProvider = activity.binding.previewView.surfaceProvider
        val capture = ImageCapture.Builder().setTargetRotation(activity.rotation).build()
        activity.cameraProvider.unbindAll()
        activity.camera = activity.cameraProvider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
        activity.imageCapture = capture
        activity.photoFile?.delete()
        activity.photoFile = null
        activity.binding.frameImage.visibility = View.GONE
        activity.isBound = true
    }

    private fun capture() {
        val capture = activity.imageCapture ?: return
        capture.targetRotation = activity.rotation
        val file = File.createTempFile("camera", ".jpg", activity.cacheDir)
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(activity),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    activity.photoFile = file
                    activity.binding.frameImage.setImageURI(Uri.fromFile(file))
                    activity.binding.frameImage.visibility = View.VISIBLE
                }

                override fun onError(exception: ImageCaptureException) {
                    activity.isCapturing = false
                    file.delete()
                    showToast(activity, "Не удалось сделать фотографию")
                }
            })
    }
}
