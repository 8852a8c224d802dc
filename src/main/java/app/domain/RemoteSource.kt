package app.domain

import java.io.Serializable

/**
 * Suspending lookup by id and paged fetch by page number and size.
 */
interface RemoteSource {
    suspend fun fetchById(id: Long):  Any
    suspend fun fetchPage(page: Int, size: Int): Serializable
}
