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
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** U-forced update: the screen asks for an update when the backend's minimum version (seed: 2.4) is above the installed one. */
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
        val app: Application = SignedInApp.start(standIn.server, uid = null)
        AppHolder.instance = AppHolder(app)
        DataRepository.instance = DataRepository(app)
        val packages = shadowOf(app.packageManager)
        packages.getInternalMutablePackageInfo(app.packageName).versionName = installed
        packages.installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        return Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
            setContent { NewVersion(navigateNext = onNext) }
        }
    }

    @Test
    fun anOldVersionIsAskedToUpdateFromTheStore() {
        var next = 0
        val activity = start("2.3") { next++ }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Пора обновиться")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Обновиться").performClick()
        compose.waitForIdle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=com.example.dealerapp", opened.dataString)
        assertEquals(0, next)
    }

    @Test
    fun theCurrentVersionGoesOn() {
        var next = 0
        start("2.4") { next++ }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Пора обновиться")).fetchSemanticsNodes(); next == 1 }
    }

    @Test
    fun theDialogPutOffRecordsTheTimeAndCloses() {
        start("2.3") {}
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = NewVersionDialogFragment().also { it.show(activity.supportFragmentManager, "update") }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Обновить")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Потом").performClick()
        compose.waitUntil(10_000) { dialog.dialog?.isShowing != true }
        assertTrue(AppPreferences.instance.lastUpdateTime > 0)
    }
}
