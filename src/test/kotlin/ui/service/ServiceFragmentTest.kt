package ui.service

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import app.common.AppPreferences
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** Service booking from its host: the type of service for the car, then the date step with the stand-in's free days. */
@RunWith(RobolectricTestRunner::class)
class ServiceFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    /**
     * The empty rule sets no content of its own: the fragment supplies it, and the rule only finds
     * nodes, clicks them and waits on them.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signIn() = garage.signIn(standIn)

    @Test
    fun typeThenDate() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ServiceFragment().apply { arguments = bundleOf("vin" to "XWEPH81ABK0001234", "analytics" to "") }
        // commitNow adds the fragment synchronously, so its view exists before the first wait. No
        // back stack entry is recorded here.
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment, "ServiceFragment") }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Детейлинг").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Детейлинг").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Выберите дату и время").fetchSemanticsNodes().isNotEmpty() }
    }

    /** «Назад» on the type screen, the flow's first, leaves the service booking: its fragment leaves the back stack. */
    @Test
    fun backOnTheTypeScreenLeavesTheFlow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ServiceFragment().apply { arguments = bundleOf("vin" to "XWEPH81ABK0001234", "analytics" to "") }
        // Unlike in the first test, the add is recorded on the back stack, so a back press has an
        // entry to pop. A plain commit runs asynchronously, and the wait that follows covers this.
        activity.supportFragmentManager.commit { add(android.R.id.content, fragment, "ServiceFragment"); addToBackStack("ServiceFragment") }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Детейлинг").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Назад").performClick()
        // If the tag lookup is still non-null after a minute, waitUntil throws and the test fails.
        compose.waitUntil(60_000) { activity.supportFragmentManager.findFragmentByTag("ServiceFragment") == null }
    }
}
