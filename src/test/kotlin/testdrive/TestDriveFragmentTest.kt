/*
 * Hosts TestDriveFragment in a bare FragmentActivity against the class-wide StandInServer, signed
 * in before each test, and walks the Compose screen by its visible text: the brand list, a brand's
 * models, then the date step. The second test passes a preselected brand, recreates the activity
 * and checks that a single back press returns to the brand list.
 */
package testdrive

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The test drive from the home menu's host: the brands, a brand's models, then the date step. */
@RunWith(RobolectricTestRunner::class)
class TestDriveFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test starts signed in against the server that the class rule holds for all tests.
     */
    @Before
    fun signIn() = garage.signIn(standIn)

    /**
     * Waits up to 60 seconds for any node whose text contains the given string, so "Octavia" also
     * matches longer labels that include it.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun brandThenModelThenDate() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, TestDriveFragment(), "TestDriveFragment") }
        waitFor("SKODA")
        compose.onNodeWithText("KIA").assertExists()
        compose.onNodeWithText("SKODA").performClick()
        waitFor("Octavia")
        compose.onNodeWithText("Тест-драйв SKODA").assertExists()
        compose.onAllNodesWithText("Octavia", substring = true)[0].performClick()
        waitFor("Дата и время тест-драйва")
    }

    /** A preselected brand opens its models once: recreated, the screen keeps one models step above the brands. */
    @Test
    fun aPreselectedBrandOpensOnceAfterRecreation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = TestDriveFragment().apply { arguments = bundleOf("testdrive_brand" to "SKODA") }
        controller.get().supportFragmentManager.commitNow { add(android.R.id.content, fragment, "TestDriveFragment") }
        waitFor("Octavia")
        // After recreation the fragment is restored with the same arguments. The models step must
        // show again without a second one stacked above it, so one back press reaches the brand
        // list with KIA.
        controller.recreate()
        waitFor("Octavia")
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitFor("KIA")
    }
}
