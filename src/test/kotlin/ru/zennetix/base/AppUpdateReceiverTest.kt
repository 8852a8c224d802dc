/*
 * Enables the classic icon's launcher component, delivers the package-replaced broadcast straight
 * to AppUpdateReceiver and checks that getCurrentIcon still reports the classic icon afterwards.
 */
package ru.zennetix.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import app.repository.AppIcon
import app.repository.getCurrentIcon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** U-icon: the launcher icon the client chose stays after the app is updated. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateReceiverTest {
    @Test
    fun theChosenIconStaysAfterAnUpdate() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The enabled component is the client's choice that the receiver must leave in place;
        // DONT_KILL_APP keeps the test's process alive while the component state changes.
        context.packageManager.setComponentEnabledSetting(AppIcon.ClassicIcon.componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        AppUpdateReceiver().onReceive(context, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        assertEquals(AppIcon.ClassicIcon, context.getCurrentIcon())
    }
}
