/*
 * Fetches the notification count and one notification list concurrently, and reuses a count the
 * caller already holds.
 */
package app.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getNotificationData(
    previousCount: Int?,
    dataSource: Lazy<NotificationRemoteSource>,
    id: Int
): NotificationData {
    val notificationCount = async {
        // A non-null previousCount skips the count request, so the lazy source is touched only by
        // the list request.
        @Suppress("IMPLICIT_CAST_TO_ANY")
        previousCount ?: dataSource.value.getNotificationCount() as Int
    }

    val notificationData = async {
        dataSource.value.getNotificationById(id)
    }

    val countValue = notificationCount.await()
    val listValue = notificationData.await()

    return NotificationData(countValue, listValue)
}
