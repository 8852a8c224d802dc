/*
 * Checks SettingsDataSources' automatic-icon switch against the StandInServer. An icon is first
 * picked by hand, and then the switch is turned off and on. The result of each step is read back
 * from AppPreferences, from DataRepository.getAppIcon and from the package manager's enabled state
 * of each launcher component.
 */
package app.domain

import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import app.common.AppPreferences
import app.repository.AppIcon
import app.repository.DataRepository
import core.AppIconType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignedInApp
import stubs.server.StandInServer

/**
 * The automatic icon change (BiometricToggleUseCase through SettingsDataSources): off keeps the icon picked by
 * hand; on takes the server's icon (stand-in/app.json "icon": 0, the main icon) and the launcher shows it.
 */
@RunWith(RobolectricTestRunner::class)
class AutoIconTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @Test
    fun switchingTheAutoIconOnTakesTheServersIcon() = runBlocking {
        val app = SignedInApp.start(standIn.server)
        // The repository whose getAppIcon is checked below is built on the freshly signed-in app.
        DataRepository.instance = DataRepository(app)
        val settings = SettingsDataSources()
        // The hand-picked BLUE differs from the server's icon, so the off case shows that the
        // choice is kept rather than replaced.
        settings.selectIcon(AppIconType.BLUE)

        assertEquals(AppIconType.BLUE, settings.setAutoIcon(false))
        assertFalse(AppPreferences.instance.isAppAutoIcon)

        // Turning the switch on returns MAIN. Only the main launcher component is then enabled and
        // the blue one is disabled, so the launcher shows one icon.
        assertEquals(AppIconType.MAIN, settings.setAutoIcon(true))
        assertEquals(AppIcon.MainIcon, DataRepository.instance!!.getAppIcon())
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(AppIcon.MainIcon.componentName))
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(AppIcon.BlueIcon.componentName))
    }
}
