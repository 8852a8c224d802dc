/*
 * Hosts PremiumFragment under the tag "MSOFragment" in a bare FragmentActivity and checks its
 * Compose content. The content loads asynchronously, so the test first waits up to 60 s for the
 * camera label, then checks the starting price.
 */
package content2

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.FragmentActivity
import content.ContentTest
import app.premium.PremiumFragment
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric

/** The self-service wash shows its prices, the wash's web camera from api/v1/webcam, and the programs. */
class MsoTest : ContentTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theWashShowsItsCameraAndPrograms() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PremiumFragment(), "MSOFragment").commitNow()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("онлайн камера")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("от 45 ₽").assertExists()
        // The programs heading lies below the visible area; scrolling to it brings the programs
        // into the tree so the next lookup can find one.
        compose.onNodeWithText("Программы мойки").performScrollTo()
        compose.onNodeWithText("Замачивание").assertExists()
    }
}
