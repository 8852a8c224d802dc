/*
 * Runs a camera preview screen that hands a photo path back to its caller. The camera is started
 * by posting CameraStartRunnable to the preview view, but only while the CAMERA permission is
 * held. Otherwise the user sees a rationale dialog or the system request with code 2004, and the
 * answer either starts the camera or shows the rationale again. An orientation listener, active
 * only between onResume and onPause, keeps rotation in step with the device.
 */
package ru.zennetix.ui.ect

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.core.ImageCapture
import androidx.camera.core.Camera
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Surface
import androidx.core.content.PermissionChecker
import androidx.core.os.bundleOf
import base.BaseActivity
import camera.CameraStartRunnable
import common.OrientationListener
import app.ui.binding.CameraBinding
import app.ui.handlers.AlertInfoDialog
import java.io.File

class CameraActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) { CameraBinding.inflate(layoutInflater) }

    /**
     * With the permission held, the camera starts through a runnable posted to the preview view.
     * Without it, the rationale is shown when the system asks for one, and otherwise the
     * permission is requested.
     */
    fun requestCameraPermission() {
        if (PermissionChecker.checkCallingOrSelfPermission(this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED) {
            binding.previewView.post(CameraStartRunnable(this, 4))
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showCameraRationale()
            } else {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 2004)
            }
        }
    }

    fun showCameraRationale() {
        AlertInfoDialog().apply {
            // Confirming only pops the dialog's back stack; the camera is not started from here.
            setOnConfirmListener { dialogFragmentManager.popBackStackImmediate() }
            arguments = bundleOf(
                    "text" to "Для добавления фотографии необходимо предоставить доступ к камере",
                    "button" to "Ок")
            show(supportFragmentManager, "camera_rationale")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imageView.setOnClickListener { finish() }
        binding.switchButton.setOnClickListener {
            // Presses are ignored until isBound is true; each accepted press flips isCapturing and
            // starts the camera again through the same runnable.
            if (!isBound) return@setOnClickListener
            isCapturing = !isCapturing
            binding.previewView.post(CameraStartRunnable(this, 4))
        }
        binding.backButton.setOnClickListener {
            setResult(RESULT_CANCELED, Intent())
            finish()
        }
        listener = object : OrientationListener(this) {
            // Other angles keep the last known rotation
            override fun onAngleChanged(angle: Int) {
                when (angle) {
                    0 -> rotation = Surface.ROTATION_0
                    90 -> rotation = Surface.ROTATION_90
                    180 -> rotation = Surface.ROTATION_180
                    270 -> rotation = Surface.ROTATION_270
                    // A full turn of 360 is treated like 0.
                    360 -> rotation = Surface.ROTATION_0
                }
            }
        }
        binding.captureButton.setOnClickListener {
            // While photoFile is null a press does nothing and the screen stays open; once it is
            // set, the file path goes back as the "path" extra.
            val photoFile = photoFile ?: return@setOnClickListener
            setResult(RESULT_OK, Intent().putExtra("path", photoFile.path))
            finish()
        }
        binding.overlayImage.setOnClickListener {
            showContent(isVertical = true)
        }

        (supportFragmentManager.findFragmentByTag("camera_rationale") as? AlertInfoDialog)?.dismiss()
        // A rationale dialog restored with a recreated activity is dismissed just above, before
        // the permission check can show a new one.
        requestCameraPermission()
    }

    var camera: Camera? = null
    var imageCapture: ImageCapture? = null
    lateinit var cameraProvider: ProcessCameraProvider
    var photoFile: File? = null
    var isCapturing = false
    var isBound = false

    /**
     * Assigned in onCreate, which runs before onResume and onPause use it.
     */
    lateinit var listener: OrientationListener
    /**
     * Last rotation reported by the orientation listener; it starts at ROTATION_0.
     */
    var rotation = Surface.ROTATION_0

    override fun onResume() {
        super.onResume()
        listener.enable()
    }

    override fun onPause() {
        super.onPause()
        listener.disable()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2004) {
            // An empty result array, as when the request is interrupted, is treated the same as a
            // denial.
            if (grantResults.isEmpty() || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                showCameraRationale()
            } else {
                binding.previewView.post(CameraStartRunnable(this, 4))
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 101 checks the permission again on return, so the camera starts if access is
            // now held.
            101 -> requestCameraPermission()
            else -> {}
        }
    }
}
