/*
 * Covers two update paths against the StandInServer rule's server. The first three tests show
 * NewVersion or NewVersionDialogFragment on their own after start(installed, onNext) sets the
 * reported versionName and installs the store package. A lower version must open the store page
 * without calling navigateNext, and an equal one must call it. The last two launch AppActivity
 * after start(offered, putOffAt) sets the last put-off time and StoreUpdates' offered version
 * code, then open the home tab. They check the dialog shows only for a newer code and not after a
 * recent put-off; the @After hook clears the offer between tests.
 */
package app.update

import android.app.Application
import android.content.pm.PackageInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.common.AppHolder
import app.repository.DataRepository
import app.common.AppPreferences
import app.update.ui.NewVersion
import app.update.ui.NewVersionDialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import androidx.test.core.app.ActivityScenario
import org.junit.After
import ru.zennetix.ui.main.AppActivity
import ru.zennetix.waitFor
import ru.zennetix.skipStartPromotions
import store.StoreUpdates
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.SignedInApp
import stubs.server.StandInServer

/**
 * U-forced update: the screen asks for an update when the backend's minimum version (seed: 2.4) is above the installed
 * one; the optional update's dialog at start.
 */
@RunWith(RobolectricTestRunner::class)
class NewVersionScreenTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun start(installed: String, onNext: () -> Unit): ComponentActivity {
        // uid = null starts the app with no client signed in; the two singletons are then rebuilt
        // on this app.
        val app: Application = SignedInApp.start(standIn.server, uid = null)
        AppHolder.instance = AppHolder(app)
        DataRepository.instance = DataRepository(app)
        val packages = shadowOf(app.packageManager)
        // Changes the versionName the package manager reports, so each test picks the version
        // compared with the server's minimum.
        packages.getInternalMutablePackageInfo(app.packageName).versionName = installed
        // A package named com.android.vending makes the store app look installed.
        packages.installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        return Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
            setContent { NewVersion(navigateNext = onNext) }
        }
    }

    @Test
    fun anOldVersionIsAskedToUpdateFromTheStore() {
        var next = 0
        val activity = start("2.3") { next++ }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Пора обновиться")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Обновиться").performClick()
        compose.waitForIdle()
        // nextStartedActivity is the intent the click started; its data must be the store page of
        // the app's id.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=com.example.dealerapp", opened.dataString)
        // next stays 0: an outdated install never moves past this screen.
        assertEquals(0, next)
    }

    @Test
    fun theCurrentVersionGoesOn() {
        var next = 0
        start("2.4") { next++ }
        // The fetched nodes are ignored; the condition is next == 1, so the test passes once
        // navigateNext ran with 2.4 equal to the minimum, and fails on timeout otherwise.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Пора обновиться")).fetchSemanticsNodes(); next == 1 }
    }

    @Test
    fun theDialogPutOffRecordsTheTimeAndCloses() {
        // Only start's setup of the app and its singletons matters here; the dialog goes on a
        // separate FragmentActivity.
        start("2.3") {}
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = NewVersionDialogFragment().also { it.show(activity.supportFragmentManager, "update") }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Обновить")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Потом").performClick()
        // isShowing != true holds both when the dialog was dismissed and when its Dialog is
        // already null.
        compose.waitUntil(60_000) { dialog.dialog?.isShowing != true }
        // A value above 0 shows Потом stored the put-off time.
        assertTrue(AppPreferences.instance.lastUpdateTime > 0)
    }

    // The optional update at start (ui/main CheckAppUpdates): the dialog shows when the store offers a newer version than 257.

    @After
    fun storeAsInstalled() = StoreUpdates.offerForTests(null)

    /**
     * Overloads start by parameter types: the put-off time is written before DataRepository is
     * rebuilt, and [offered] becomes the version code StoreUpdates reports.
     */
    private fun start(offered: Int, putOffAt: Long) {
        val app = SignedInApp.start(standIn.server)
        // 0 means never put off; a time within the period holds the dialog back, as the second
        // test shows with one minute ago.
        AppPreferences.instance.lastUpdateTime = putOffAt
        DataRepository.instance = DataRepository(app)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        StoreUpdates.offerForTests(offered)
    }

    /** The main screen, then its home tab (MainFragment, whose first resume and loaded card let the dialog show). */
    private fun openHome() {
        compose.skipStartPromotions()
        compose.waitFor("Кабинет")
        compose.onAllNodes(hasText("Главная"))[0].performClick()
        compose.waitFor("Бонусы")
    }

    private fun dialogShown() = compose.onAllNodes(hasText("Пора обновиться")).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aNewerVersionInTheStoreIsOfferedAtStartAndPutOff() {
        // 258 is one above the installed 257, so the dialog is due.
        start(offered = 258, putOffAt = 0)
        ActivityScenario.launch(AppActivity::class.java).use {
            openHome()
            compose.waitFor("Пора обновиться")
            compose.onAllNodes(hasText("Потом"))[0].performClick()
            compose.waitFor("Главная")
            assertTrue(AppPreferences.instance.lastUpdateTime > 0)
        }
    }

    @Test
    fun theInstalledVersionOrARecentPutOffShowsNoDialog() {
        // 257 equals the installed code, so nothing newer is offered.
        start(offered = 257, putOffAt = 0)
        ActivityScenario.launch(AppActivity::class.java).use {
            openHome()
            compose.waitFor("Главная", 2)
            // dialogShown reads nodes without asserting, so a missing dialog gives false instead
            // of an exception.
            assertTrue(!dialogShown())
        }
        // Put off a minute ago: the stand-in's period is 5 minutes.
        start(offered = 300, putOffAt = System.currentTimeMillis() - 60_000)
        ActivityScenario.launch(AppActivity::class.java).use {
            openHome()
            compose.waitFor("Главная", 2)
            assertTrue(!dialogShown())
        }
    }
}
