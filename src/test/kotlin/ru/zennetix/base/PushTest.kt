/*
 * Drives PoleMessagingService with hand-built RemoteMessage bundles and reads back the
 * notification it posts: its title, its text and the intent behind its tap. The second test sends
 * download-complete broadcasts under a shadowed DownloadManager and checks which activity, if any,
 * starts.
 */
package ru.zennetix.base

import android.app.Application
import android.app.DownloadManager
import android.app.NotificationManager
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Looper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDownloadManager

/** U-push: a push is shown as a notification that opens its in-app link (a web link only when no in-app one is given); a finished download opens. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Builds the message from the two notification keys plus any data pairs, posts it, and returns
     * the saved intent of the notification's content PendingIntent.
     */
    private fun receive(vararg data: Pair<String, String>): Intent {
        val bundle = Bundle().apply {
            putString("gcm.notification.title", "Запись подтверждена")
            putString("gcm.notification.body", "Ждём вас в 10:00")
            data.forEach { (key, value) -> putString(key, value) }
        }
        // cancelAll clears notifications left by an earlier call, so single() below counts only
        // this message's notification and fails if there is none or more than one.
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

    /** The download service's record of a finished download (Robolectric's own has no media type column). */
    @Implements(DownloadManager::class)
    class FinishedDownloads : ShadowDownloadManager() {
        /**
         * Every query answers one successful row with media type text/csv, whatever download id is
         * asked for.
         */
        @Implementation
        override fun query(query: DownloadManager.Query): Cursor =
            MatrixCursor(arrayOf(DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_MEDIA_TYPE)).apply { addRow(arrayOf(DownloadManager.STATUS_SUCCESSFUL, "text/csv")) }
    }

    @Test
    @Config(shadows = [FinishedDownloads::class])
    fun aFinishedDownloadOpensAndABroadcastWithoutItsIdOpensNothing() {
        // The first broadcast carries no EXTRA_DOWNLOAD_ID, so nothing may start. The same intent
        // is then resent with id 7, and the opened URI must end in that id with the queried media
        // type.
        val complete = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(context.packageName)
        context.sendBroadcast(complete)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(context as Application).nextStartedActivity)
        context.sendBroadcast(complete.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L))
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("content://downloads/all_downloads/7", opened.dataString)
        assertEquals("text/csv", opened.type)
    }
}
