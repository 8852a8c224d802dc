/*
 * Runs CameraActivity under Robolectric in two ways. The first test registers a shadowed back
 * camera with JPEG, YUV and private output sizes, waits for the activity to bind, then presses the
 * switch, shutter and back buttons. The second test hosts AnonymousMessageFragment, taps its first
 * file slot and picks the first dialog entry. It then builds CameraActivity from the intent the
 * host recorded and hands the camera's result back through the host, so the photo's file lands in
 * the fragment's adapter.
 */
package ru.zennetix.ui.ect

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.manager.review.AnonymousMessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.StreamConfigurationMapBuilder
import ui.listeners.FileViewHolder
import java.io.File

/**
 * The photo camera (CameraActivity) as the anonymous message starts it from its empty file slot («Камера», request
 * 244), on a shadowed back camera; the photo's path comes back to the message as an attachment.
 */
@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    /**
     * Polls done, idling the main looper between tries, for up to 60 seconds. On timeout it
     * returns silently, so the assertion that follows is what fails.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun bindsTheBackCameraAndTheShutterStartsACaptureAndBackCancels() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                // 0x21 (BLOB) is the internal form of JPEG
                for (size in listOf(Size(1920, 1080), Size(640, 480), Size(320, 240))) {
                    addOutputSize(0x21, size); addOutputSize(ImageFormat.YUV_420_888, size); addOutputSize(ImageFormat.PRIVATE, size)
                }
            }.build())
        }
        // Camera id "0" with these characteristics is the one camera this test adds to the
        // shadowed CameraManager.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)

        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        awaitUntil { activity.isBound }
        assertNotNull(activity.camera)
        // the shadowed camera gives no image, so the capture stays under way
        activity.binding.switchButton.performClick()
        assertEquals(true, activity.isCapturing)
        // While a capture is under way, the shutter does not finish the activity. Back then
        // finishes it with RESULT_CANCELED.
        activity.binding.captureButton.performClick()
        assertEquals(false, activity.isFinishing)
        activity.binding.backButton.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun theMessagesCameraChoiceStartsItAndItsPhotoBecomesAnAttachment() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AnonymousMessageFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The file list fills asynchronously. Position 0 is the empty slot, whose secondView opens
        // the choice of source.
        awaitUntil { fragment.binding.rvFile.findViewHolderForAdapterPosition(0) != null }
        (fragment.binding.rvFile.findViewHolderForAdapterPosition(0) as FileViewHolder).binding.secondView.performClick()
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Камера", choice.listView.adapter.getItem(0))
        choice.listView.performItemClick(null, 0, 0)
        // The fragment's start for a result is recorded on its host activity, so the request is
        // read from the host's shadow.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, started.intent.component?.className)

        val camera = Robolectric.buildActivity(CameraActivity::class.java, started.intent).setup().get()
        // With no photoFile set, the shutter leaves the activity open; once a file is set, the
        // next tap ends it with RESULT_OK.
        camera.binding.captureButton.performClick()
        assertEquals(false, camera.isFinishing)
        // what CameraX's save leaves: the photo's file
        camera.photoFile = File.createTempFile("camera", ".jpg", camera.cacheDir)
        camera.binding.captureButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        // Passes the camera's result back through the host with the same intent the fragment
        // started, which routes it to the fragment. The adapter's last file must then be the
        // photo.
        shadowOf(host).receiveResult(started.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        assertEquals(camera.photoFile, fragment.adapter.files.last())
    }
}
