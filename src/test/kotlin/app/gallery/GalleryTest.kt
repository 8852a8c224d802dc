/*
 * Shows the gallery in two ways: as a GalleryFragment that gets its arguments in a Bundle, and as
 * a GalleryScreen driven by a GalleryViewModel built directly from a SavedStateHandle. Both give
 * two image URLs that cannot be loaded and wait up to a minute for the failure UI. The second test
 * then retries a thumbnail and checks that the view model's load job for that image is replaced.
 */
package app.gallery

import android.app.Application
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.common.AppPreferences
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The gallery opens at the given photo; a photo that can't load offers a retry, on its page and on its thumbnail. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        // Each test gets fresh preferences over the test application's context; nothing here signs
        // in or uses a server.
        AppPreferences.instance = AppPreferences(ApplicationProvider.getApplicationContext<Application>())
    }

    @Test
    fun photosThatFailToLoadOfferRetry() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GalleryFragment().apply {
            // Index 1 opens the gallery at the second of the two images.
            arguments = bundleOf("images" to arrayOf("http://127.0.0.1:9/a.jpg", "http://127.0.0.1:9/b.jpg"), "index" to 1)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        compose.onNodeWithText("Фотографии").assertIsDisplayed()
        // The failure arrives asynchronously, so the test polls for up to 60 seconds for a node
        // with the page's retry description.
        compose.waitUntil(60_000) { compose.onAllNodesWithContentDescription("Повторить").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun thumbnailRetryRequestsTheImageAgain() {
        val viewModel = GalleryViewModel(SavedStateHandle(mapOf("images" to arrayOf("file:///nowhere/a.jpg", "file:///nowhere/b.jpg"), "index" to 1)))
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent { GalleryScreen({}, viewModel) }
        // A thumbnail's retry: a click inside a clickable thumbnail, where the page's has «Повторить».
        val thumbnailRetry = hasClickAction() and hasParent(hasClickAction()) and !hasContentDescription("Повторить")
        // Exactly two matches means that both thumbnails have failed and show their retry.
        compose.waitUntil(60_000) { compose.onAllNodes(thumbnailRetry, useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
        // Keeping the failed job's reference lets assertNotSame prove that the click started a new
        // job for image 0 instead of keeping the old one.
        val failed = viewModel.jobs[0]
        compose.onAllNodes(thumbnailRetry, useUnmergedTree = true)[0].performClick()
        assertNotSame(failed, viewModel.jobs[0])
    }
}
