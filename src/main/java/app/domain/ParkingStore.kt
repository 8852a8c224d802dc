package app.domain

import app.common.RequestResult

interface ParkingStore {
    suspend fun loadItems(): RequestResult<List<Address>>
    /**
     * Success yields the image as raw bytes; callers pass a photo URL as clientId.
     */
    suspend fun saveIcon(clientId: String): RequestResult<ByteArray>
    fun clearCache()
    fun getItems(): List<Address>
    suspend fun scheduleRefresh(minutes: Long)
}
