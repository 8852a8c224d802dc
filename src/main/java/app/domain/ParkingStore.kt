package app.domain

import coil.request.ImageResult

/** The image cache (CacheRepositoryImpl): its size, the sizes to choose from, loading an image into it. */
interface ParkingStore {
    suspend fun loadItems(): Cache
    /**
     * Loads the image at the URL into the cache; callers pass a photo URL as clientId.
     */
    suspend fun saveIcon(clientId: String): ImageResult
    suspend fun clearCache()
    fun getItems(): List<Long>
    suspend fun scheduleRefresh(minutes: Long)
    /** The app's image loader (the staff news item measures and draws its images with it). */
    val imageLoader: coil.ImageLoader
}
