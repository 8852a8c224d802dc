package app.domain

import app.common.DisplayedException
import app.model.ApiResponse
import domain.ServiceGroup

/**
 * The barriers (fetchAll), the pass history from an offset (fetchById) and opening a barrier by its key
 * (fetchByKey). Only fetchByKey declares DisplayedException for Java callers.
 */
interface DataSource {
    suspend fun fetchAll(): List<ServiceGroup>
    suspend fun fetchById(id: Int): List<DrivewayHistory>
    @Throws(DisplayedException::class)
    suspend fun fetchByKey(key: String): ApiResponse
}
