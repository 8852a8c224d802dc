/*
 * Drives VehicleImagesViewModel for vehicle v-101. One test renders VehicleImagesScreen with
 * native graphics and checks that the disabled save label's pixels are not all one colour. The
 * other adds two temporary files as images, waits for each upload to finish, swaps them and saves.
 * It then reads the vehicle back through RemoteRepository to confirm the stored order. The server
 * rule is shared by the class, and Main stays Unconfined during each test.
 */
package app.photos.compose

import androidx.activity.compose.setContent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.repository.RemoteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import garage.waitUntil
import stubs.server.StandInServer
import java.io.File

/** Picked photos are uploaded one by one and saved to the vehicle in the order shown; «Сохранить» reads while off. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class VehicleImagesViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @Before
    fun setUp() {
        // Main is replaced before any view model exists, so every coroutine it starts on Main runs
        // at once.
        Dispatchers.setMain(Dispatchers.Unconfined)
        garage.signIn(standIn)
    }

    /** No session is left for a later test on the same host (the readable label's test shares AppStartTest's native graphics). */
    @After
    fun tearDown() {
        Dispatchers.resetMain()
        app.repository.ApiRequests.reset()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Nothing to save yet: «Сохранить» is off, its label still drawn in a colour of its own. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDisabledSaveButtonStaysReadable() {
        val viewModel = VehicleImagesViewModel(SavedStateHandle(mapOf("id" to "v-101")))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContent { VehicleImagesScreen({}, {}, viewModel) }
        compose.waitUntil(60_000) { viewModel.scope.value.showData }
        compose.onNode(hasText("Сохранить") and hasClickAction()).assertIsNotEnabled()
        // The unmerged tree yields the text node itself, so the bounds cover only the label and
        // not the whole button.
        val label = compose.onNode(hasText("Сохранить"), useUnmergedTree = true).fetchSemanticsNode().boundsInWindow
        val screen = activity.window.decorView.let { root -> Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) } }
        // The test gathers every pixel colour inside the label's bounds. A label drawn in the
        // button's own colour would give a set of one and fail.
        val colours = (label.left.toInt() until label.right.toInt()).flatMap { x -> (label.top.toInt() until label.bottom.toInt()).map { y -> screen.getPixel(x, y) } }.toSet()
        assertTrue(colours.size > 1)
    }

    @Test
    fun twoPhotosAreUploadedReorderedAndSaved() {
        val viewModel = VehicleImagesViewModel(SavedStateHandle(mapOf("id" to "v-101")))
        waitUntil { viewModel.scope.value.showData }
        for (name in listOf("front", "back")) {
            // Each file's content is its own name, so the two uploads differ.
            viewModel.addImage(File.createTempFile(name, ".jpg").apply { writeText(name) }.absolutePath)
            // The test waits until currentUploadedImage is -1 before adding the next file, so the
            // two uploads never overlap.
            waitUntil { viewModel.scope.value.currentUploadedImage == -1 }
        }
        // The uploaded models are captured in their shown order before anything is moved.
        val uploaded = viewModel.scope.value.images.value.map { it.model.value }
        assertTrue(viewModel.scope.value.isImageUploaded && viewModel.scope.value.hasChanges)
        // Moving index 0 to 1 turns [front, back] into [back, front], which is why the saved list
        // should equal the reversed capture.
        viewModel.move(0, 1)
        viewModel.onNextClick()
        // A non-null event marks the end of the save that onNextClick started.
        waitUntil { viewModel.scope.value.event != null }
        assertEquals(uploaded.reversed(), runBlocking { RemoteRepository().fetchDetails("v-101").img })
    }
}
