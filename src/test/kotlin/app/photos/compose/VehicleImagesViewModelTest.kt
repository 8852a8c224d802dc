package app.photos.compose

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer
import java.io.File

/** V3: picked photos are uploaded one by one and saved to the vehicle in the order shown. */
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
        Dispatchers.setMain(Dispatchers.Unconfined)
        garage.signIn(standIn)
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun twoPhotosAreUploadedReorderedAndSaved() {
        val viewModel = VehicleImagesViewModel(SavedStateHandle(mapOf("id" to "v-101")))
        waitUntil { viewModel.scope.value.showData }
        for (name in listOf("front", "back")) {
            viewModel.addImage(File.createTempFile(name, ".jpg").apply { writeText(name) }.absolutePath)
            waitUntil { viewModel.scope.value.currentUploadedImage == -1 }
        }
        val uploaded = viewModel.scope.value.images.value.map { it.model.value }
        assertTrue(viewModel.scope.value.isImageUploaded && viewModel.scope.value.hasChanges)
        viewModel.move(0, 1)
        viewModel.onNextClick()
        waitUntil { viewModel.scope.value.event != null }
        assertEquals(uploaded.reversed(), runBlocking { RemoteRepository().fetchDetails("v-101").img })
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        check(condition())
    }
}
