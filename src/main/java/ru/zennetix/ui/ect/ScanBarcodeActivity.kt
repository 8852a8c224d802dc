/*
 * Scans one-dimensional barcodes with the camera and returns the first decoded text to the caller
 * as the "result" extra with RESULT_OK. The camera permission is checked again on every onResume.
 * If it is held, startScanning runs; if not, a rationale dialog or the system request with code
 * 2004 is shown. startScanning sets up the decoder and viewfinder only on its first call and
 * afterwards just resumes the preview, which onPause pauses. The close button finishes with
 * RESULT_CANCELED.
 */
package ru.zennetix.ui.ect

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.PermissionChecker
import androidx.core.os.bundleOf
import base.BaseActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import app.ui.binding.ScannerBinding
import app.ui.handlers.AlertInfoDialog

class ScanBarcodeActivity : BaseActivity(), BarcodeCallback {

    val binding by lazy(LazyThreadSafetyMode.NONE) { ScannerBinding.inflate(layoutInflater) }
    /**
     * Becomes true once the decoder and viewfinder are set up, so later startScanning calls only
     * resume.
     */
    var isCameraStarted = false

    fun startScanning() {
        if (isCameraStarted) {
            binding.barcodeView.resume()
            binding.viewfinderView.invalidate()
        } else {
            // Only CODE_39, CODE_128, CODABAR and CODE_93 are decoded.
            binding.barcodeView.decoderFactory =
                    DefaultDecoderFactory(listOf(BarcodeFormat.CODE_39
                            , BarcodeFormat.CODE_128
                            , BarcodeFormat.CODABAR
                            , BarcodeFormat.CODE_93))

            binding.barcodeView.run {
                // Continuous decoding keeps delivering results to barcodeResult rather than
                // stopping after the first one.
                decodeContinuous(this@ScanBarcodeActivity)
            }

            binding.viewfinderView.setCameraPreview(binding.barcodeView)
            isCameraStarted = true
            binding.barcodeView.resume()
            binding.viewfinderView.invalidate()
        }
    }

    fun showCameraRationale() {
        AlertInfoDialog().apply {
            // Confirming only pops the dialog's back stack; scanning is not started from here.
            setOnConfirmListener { dialogFragmentManager.popBackStackImmediate() }
            arguments = bundleOf(
                    "text" to "Для сканирования штрихкода необходимо предоставить доступ к камере",
                    "button" to "Ок")
            show(supportFragmentManager, "camera_rationale")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imageView.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, access is checked again each time the screen returns.
        // The isCameraStarted guard keeps a second startScanning call, for example after the
        // permission result, from setting up the view twice.
        if (PermissionChecker.checkCallingOrSelfPermission(this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED) {
            startScanning()
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showCameraRationale()
            } else {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 2004)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the preview while the screen is hidden; startScanning resumes it.
        binding.barcodeView.pause()
    }

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2004) {
            // An empty result array counts as a denial and brings the rationale back.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanning()
            } else {
                showCameraRationale()
            }
        }
    }

    override fun barcodeResult(result: BarcodeResult?) {
        // A result without text is ignored and scanning continues; a decoded text triggers a 100
        // ms vibration before the result is returned.
        if (result?.result?.text != null) {
            (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtras(Bundle().apply {
                    putString("result", result.result.text)
                })
            })
            finish()
        }
    }
}
