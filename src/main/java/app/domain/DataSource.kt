package app.domain

import app.common.DisplayedException
import java.io.Serializable

/**
 * Only fetchByKey declares DisplayedException for Java callers. fetchById may return null.
 */
interface DataSource {
    suspend fun fetchAll(): Any?
    suspend fun fetchById(id: Int): Serializable?
    @Throws(DisplayedException::class)
    suspend fun fetchByKey(key: String): Any?
}
