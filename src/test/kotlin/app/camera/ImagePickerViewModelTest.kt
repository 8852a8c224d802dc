/*
 * Robolectric tests for the image picker. The first renders ImagePickerComponent on a host with no
 * camera and checks that the close control exists once the camera provider is ready. The second
 * registers a media provider holding two photos, then polls the view model until its list holds
 * the camera cell and both photos. Before each test, Main is set to an unconfined dispatcher and
 * the preference and session singletons are rebuilt from the test application.
 */
package app.camera

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ApplicationProvider
import app.common.AppPreferences
import app.repository.SessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The picker lists the device's photos after its camera cell, newest first, with their thumbnails; it opens on a device without a camera. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ImagePickerViewModelTest {
    /** The device's photo library: two pictures on disk. */
    class Photos : ContentProvider() {
        /**
         * Two small JPEG files are written to temp storage in the order old, new; the final
         * assertion compares item URIs against these paths.
         */
        val files = listOf("old", "new").map { name ->
            File.createTempFile(name, ".jpg").apply {
                outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
        }

        /**
         * Returns rows newest first: reversed gives new then old, with ids 2 and 1 (2L - 0 and 2L
         * - 1).
         */
        override fun query(uri: Uri, projection: Array<out String>?, args: Bundle?, cancel: CancellationSignal?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)).apply {
                files.reversed().forEachIndexed { i, file -> addRow(arrayOf<Any>(file.path, 2L - i)) }
            }

        override fun onCreate() = true
        /**
         * The selection-based query forwards to the Bundle form, so both ways of querying return
         * the same two rows.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = query(uri, p, null, null)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Before
    fun setUp() {
        // With the unconfined dispatcher, viewModelScope coroutines start at once on the test
        // thread.
        Dispatchers.setMain(Dispatchers.Unconfined)
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppPreferences.instance = AppPreferences(app)
        // SessionRepository is built from the preferences instance, so the preferences must be
        // assigned on the line before.
        SessionRepository.instance = SessionRepository(app, AppPreferences.instance)
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The host has no camera: once the camera provider is ready its preview stays unbound and the sheet stays open. */
    @Test
    fun theSheetOpensWithoutACamera() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ImagePickerComponent(ImagePickerViewModel(), {}, {}, {}) }
        // Waits on the provider future rather than on a camera, since this host has none.
        val provider = ProcessCameraProvider.getInstance(activity)
        try {
            compose.waitUntil(60_000) { provider.isDone }
            compose.waitForIdle()
            compose.onNodeWithContentDescription("Close sheet").assertExists()
        } finally {
            // The provider is the process's: a later test's camera is found by a provider of its own.
            val shutdown = provider.get().shutdownAsync()
            compose.waitUntil(60_000) { shutdown.isDone }
        }
    }

    @Test
    fun thePhotosFollowTheCameraCell() {
        // Registers Photos under the MediaStore authority so that media queries reach it; the
        // returned instance exposes the temp files for the assertion.
        val photos = Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
        val viewModel = ImagePickerViewModel()
        val end = System.currentTimeMillis() + 60_000
        // Polls for up to 60 s, idling the main looper each round so posted work runs, until three
        // items exist: the camera cell and the two photos.
        while (viewModel.uiState.value.items.size < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val items = viewModel.uiState.value.items
        // Expects the camera cell first, then the newer photo, then the older one.
        assertEquals(listOf("", photos.files[1].path, photos.files[0].path), items.map { it.uri })
        // The cursor holds only two rows, so the picker offers no further page.
        assertFalse(viewModel.uiState.value.canLoadMore)
    }
}
