/*
 * Runs the contacts screen in Robolectric against one StandInServer.Rule that serves every test of
 * the class. Each test signs a client in, replaces RegionSelectionStore, hosts ComposeHostFragment
 * in a bare FragmentActivity, and then reads and clicks the Compose tree through the compose rule.
 * The first test follows the client's region, its phone link, the switch to the other region and
 * the routes. The second test makes the region load fail, then checks that the dialog's retry
 * recovers.
 */
package app.contacts

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.FragmentActivity
import app.bonus.ComposeHostFragment
import app.common.DEFAULT_ERROR_TEXT
import app.domain.Region
import app.repository.RegionSelectionStore
import app.util.displayName
import garage.waitUntil
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** The contacts (in their fragment host, as MainView.openContacts opens it): the dealers and contact data of the client's region; a phone opens the dialler; the other region shows its own. */
@RunWith(RobolectricTestRunner::class)
class ContactsScreenTest {
    companion object {
        /**
         * A JvmStatic ClassRule lets JUnit find the rule on the class, so it wraps all tests once
         * instead of each test.
         */
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theRegionsDealersContactDataAndRoutes() {
        garage.signIn(standIn)
        // A fresh store, so a region chosen in an earlier test does not carry over into this one.
        RegionSelectionStore.instance = RegionSelectionStore()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ComposeHostFragment()).commitNow()
        // Waits until a dealer of the client's region is in the tree, which means the region's
        // data has arrived; any click before that would find no node.
        waitUntil { compose.onAllNodesWithText("Автопример Кудрово").fetchSemanticsNodes().isNotEmpty() }

        // performScrollTo comes before the click because the number may sit below the visible part
        // of the scrolling content.
        compose.onNodeWithText("+7 000 000-00-01").performScrollTo().performClick()
        compose.waitForIdle()
        // nextStartedActivity hands over the intent the click started, as Robolectric recorded it;
        // the action and the data are compared as one pair, so a failure shows both.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "tel:+7 000 000-00-01", opened.action to opened.dataString)

        // Clicking the current region's name opens the choice; waitForIdle lets it appear before
        // the other region's name is clicked.
        compose.onNodeWithText(Region.SPB.displayName()).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(Region.LO.displayName()).performClick()
        // The new region loads asynchronously, so the test waits for one of its dealers before
        // opening the routes.
        waitUntil { compose.onAllNodesWithText("Автопример Можайка").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Как проехать").performClick()
        compose.waitForIdle()
        // [0] takes the first of possibly several nodes with that text.
        compose.onAllNodesWithText("На общественном транспорте")[0].assertExists()
    }

    /** A region load that fails after its retries (here a city the app doesn't know) shows the error dialog, whose retry loads again. */
    @Test
    fun aFailedLoadShowsTheErrorDialog() {
        // A second client, so the first test's client keeps its data; its city is then set to one
        // the app fails to load.
        garage.signIn(standIn, "c-1002")
        standIn.server.clients.byUid("c-1002")!!.addProperty("city", "msk")
        RegionSelectionStore.instance = RegionSelectionStore()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ComposeHostFragment()).commitNow()
        // The error text appears only once the load has given up, so this wait also covers the
        // load's retries.
        waitUntil { compose.onAllNodesWithText(DEFAULT_ERROR_TEXT).fetchSemanticsNodes().isNotEmpty() }

        // A retry that succeeds closes the dialog and shows the contacts.
        standIn.server.clients.byUid("c-1002")!!.addProperty("city", "spb")
        // The server-side city was fixed just before this click, so the repeated load gets a
        // region the app knows.
        compose.onNodeWithText("Повторить запрос").performClick()
        waitUntil { compose.onAllNodesWithText("Автопример Кудрово").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(DEFAULT_ERROR_TEXT).assertDoesNotExist()
    }
}
