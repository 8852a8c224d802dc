/*
 * Turns push-notification responses from the network API into domain values for
 * NotificationRemoteSource. Each call gets the session token through requireToken before any
 * request is made.
 */
package app.repository

import app.common.getNetworkApi
import app.repository.ApiRequests as UserSession
import app.common.nullIfBlank
import app.domain.Notification
import app.domain.NotificationRemoteSource
import app.domain.DeepLink
import app.response.throwIfError
import java.text.SimpleDateFormat
import java.util.regex.Pattern

class InfoRepository : NotificationRemoteSource {

    companion object {
        var instance: InfoRepository? = null

        /**
         * This formatter lives in the companion, so every instance shares it. SimpleDateFormat
         * keeps mutable parse state, which is why the parse below runs inside synchronized.
         */
        private val dateFormat = lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }
    }

    /**
     * Marks all pushes read. It throws through throwIfError on an error response and throws
     * IllegalStateException when the response field is null.
     */
    override suspend fun getMotoCatalog() {
        val resp = getNetworkApi()
            .markAllPushRead(UserSession.requireToken())
        resp.throwIfError()
        checkNotNull(resp.response)
    }

    override suspend fun getMotoCatalogByName(params: String): DeepLink? {
        val resp = getNetworkApi().getPushInfo(UserSession.requireToken(), params)
        val newDeeplink = resp.deeplink
        val openLink = resp.openlink
        // In-app deep links are opened directly, except the "openlink" one, which falls back to the web link
        return if (newDeeplink?.nullIfBlank() != null && newDeeplink.lowercase().startsWith("examplescheme") && !newDeeplink.startsWith("examplescheme://openlink", true)) {
            DeepLink.Primary(newDeeplink)
        } else if (openLink?.nullIfBlank() != null && openLink.startsWith("http")) {
            DeepLink.Secondary(openLink)
        } else {
            null
        }
    }

    override suspend fun getNotificationById(id: Int): List<Notification> {
        return getNetworkApi().getPushList(UserSession.requireToken(), id)
            .map { resp ->
                Notification(
                    id = resp.push_id,
                    read = resp.read.equals("Да", true),
                    text = resp.body,
                    date = resp.title.nullIfBlank()?.let {
                        // Runs of two or more whitespace characters become one space, so "a  b
                        // c" becomes "a b c". A blank title gives a null date.
                        val normalized = Pattern.compile("\\s{2,}").matcher(it).replaceAll(" ")
                        try {
                            val format = dateFormat.value
                            synchronized(format) { format.parse(normalized) }
                        } catch (e: Exception) {
                            null
                        }
                    }
                )
            }
    }

    override suspend fun getNotificationCount(): Int {
        val resp = getNetworkApi().getPushCount(UserSession.requireToken())
        resp.throwIfError()
        return checkNotNull(resp.count)
    }
}
