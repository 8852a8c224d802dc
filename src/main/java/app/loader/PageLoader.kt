package app.loader

import app.domain.Notification
import app.domain.NotificationRemoteSource
import app.domain.getNotificationData
import app.repository.NotificationRemoteSourceImpl
import kotlinx.coroutines.coroutineScope

/**
 * Loads the notification list page by page, numbering pages from [firstPage]: a load at offset 0
 * starts over at the first page, any other load asks for the page after the last one loaded.
 * The unread count comes along, fetched unless the caller already knows it (the first commit's getNotificationData).
 */
class PageLoader(private val firstPage: Int) {

    class Page(val unreadCount: Int, val notifications: List<Notification>)

    private var nextPage = firstPage

    suspend fun load(unreadCount: Int?, offset: Int): Page = coroutineScope {
        val source: NotificationRemoteSource = NotificationRemoteSourceImpl.instance
            ?: NotificationRemoteSourceImpl().also { NotificationRemoteSourceImpl.instance = it }
        val page = if (offset == 0) firstPage else nextPage
        getNotificationData(unreadCount, lazyOf(source), page).let { Page(it.unreadCount, it.items) }.also { nextPage = page + 1 }
    }
}
