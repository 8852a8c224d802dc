package app.domain

/**
 * The notifications: a page of the list, read all, the unread count, and one notification read
 * (its action, if it has one).
 */
interface NotificationRemoteSource {
    suspend fun getNotificationById(id: Int): List<Notification>

    suspend fun getMotoCatalog()

    suspend fun getNotificationCount(): Int

    suspend fun getMotoCatalogByName(name: String): DeepLink?
}
