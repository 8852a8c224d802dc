/*
 * Handles Firebase Cloud Messaging callbacks. For each incoming message it reports an AppMetrica
 * event and picks a tap target from the data payload. It then posts a notification with that
 * target on the service channel and broadcasts a message-received intent to the app itself. When
 * the token is renewed, onNewToken registers it with the backend only if an API session token
 * exists, and the response is not used.
 */
package ru.zennetix.base

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.YandexMetrica
import app.common.IntentUtils
import app.common.nullIfBlank
import app.domain.DeepLink
import java.util.Random
import app.repository.ApiRequests
import app.repository.IgnoredJsonCallbackAlt
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallbackWrapper
import androidx.core.app.NotificationCompat

class PoleMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        YandexMetrica.reportEvent("{\"Push\":{\"Событие\":[\"Получение\"]}}")

        val text: String? = message.notification?.body
        val title: String? = message.notification?.title
        // A random request code keeps the pending intents of different pushes from replacing one
        // another.
        val requestCode = Random().nextInt()
        val params: Map<String, String> = message.data

        val deeplink = params["deeplink"]
        val openlink = params["openlink"]
        // An in-app deeplink wins over a web link.
        val link = deeplink?.nullIfBlank()?.takeIf {
            it.lowercase().startsWith("autopoleapp") &&
                    !it.startsWith("autopoleapp://openlink", true)
        }?.let(DeepLink::Primary)
            ?: openlink?.nullIfBlank()?.takeIf {
                it.startsWith("http")
            }?.let(DeepLink::Secondary)
        val intent = when (link) {
            // With no usable link, a tap opens the home deeplink; the Secondary case adds
            // ACTION_VIEW so a browser can open the web address.
            null -> Intent().setData(Uri.parse("autopoleapp://home"))
            is DeepLink.Secondary -> Intent(Intent.ACTION_VIEW).setData(Uri.parse(link.text))
            is DeepLink.Primary -> Intent().setData(Uri.parse(link.text))
        }

        // FLAG_ONE_SHOT lets the intent be sent once, and FLAG_IMMUTABLE meets the mutability flag
        // that Android 12 and later require.
        val resultPendingIntent = PendingIntent.getActivity(
            this, requestCode, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelName = getString(R.string.service_channel_id)
        val builder = NotificationCompat.Builder(this, channelName).apply {
            setChannelId(channelName)
            setContentTitle(title)
            setContentText(text)
            setSmallIcon(R.drawable.notification_icon)
            setAutoCancel(true)
            setContentIntent(resultPendingIntent)
        }
        // Ids fall in 0 to 199, and a new notification whose id matches one still showing replaces
        // it.
        val notificationId = Random().nextInt(200)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .notify(notificationId, builder.build())

        // Lets running app screens know that a push has arrived.
        IntentUtils.sendBroadcastToSelf(this, Intent("ru.zennetix.notification.message_received"))
    }

    override fun onNewToken(t: String) {
        // Without a session token there is no user to tie the push token to, so registration is
        // skipped.
        if (ApiRequests.token != null) {
            ApiRequests.getApi().registerPush(
                ApiRequests.token!!,
                t, "Android", "PushReg"
            ).enqueue(ApiCallbackWrapper(IgnoredJsonCallbackAlt(), true))
        }
    }
}
