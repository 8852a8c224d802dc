package ru.zennetix.base

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** U-push: a push is shown as a notification that opens its in-app link (a web link only when no in-app one is given). */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun receive(vararg data: Pair<String, String>): Intent {
        val bundle = Bundle().apply {
            putString("gcm.notification.title", "Запись подтверждена")
            putString("gcm.notification.body", "Ждём вас в 10:00")
            data.forEach { (key, value) -> putString(key, value) }
        }
        val manager = context.getSystemService(NotificationManager::class.java)!!.apply { cancelAll() }
        Robolectric.setupService(PoleMessagingService::class.java).onMessageReceived(RemoteMessage(bundle))
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Запись подтверждена", shadowOf(shown).contentTitle)
        assertEquals("Ждём вас в 10:00", shadowOf(shown).contentText)
        return shadowOf(shown.contentIntent).savedIntent
    }

    @Test
    fun theInAppLinkWinsAndAWebLinkOpensOtherwise() {
        assertEquals("autopoleapp://service/12", receive("deeplink" to "autopoleapp://service/12", "openlink" to "https://example.org/a").dataString)
        val web = receive("deeplink" to "autopoleapp://openlink", "openlink" to "https://example.org/a")
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://example.org/a", web.dataString)
        assertEquals("autopoleapp://home", receive().dataString)
    }
}
