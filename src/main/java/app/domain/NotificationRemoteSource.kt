package app.domain

import java.io.Serializable

/**
 * Results are untyped; callers cast them, e.g. getNotificationCount to Int.
 */
interface NotificationRemoteSource {
    suspend fun getNotificationById(id: Int): Serializable

    suspend fun getMotoCatalog(): Any

    suspend fun getNotificationCount(): Any

    suspend fun getMotoCatalogByName(name: String): Any
}
