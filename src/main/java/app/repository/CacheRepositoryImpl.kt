/*
 * Manages Coil's image disk cache: it fills the cache by loading images, reports bytes used
 * against a size limit, and lets the limit be picked from four fixed sizes. The limit is read from
 * AppPreferences at construction. scheduleRefresh persists a new limit, installs a rebuilt Coil
 * image loader with that disk size, and clears the cache when the limit shrinks.
 */
package app.repository

import app.common.AppPreferences
import app.domain.Cache
import app.domain.ParkingStore
import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import android.app.Application

class CacheRepositoryImpl(internal val app: Application) : ParkingStore {

    private val preferences = AppPreferences.getInstance()
    /**
     * Must stay below preferences, since getMaxCacheSize reads that field during initialization.
     */
    private var maxCacheSize = getMaxCacheSize()

    override suspend fun saveIcon(imageKey: String) = coroutineScope {
        val request = ImageRequest.Builder(app).data(imageKey).build()
        Coil.imageLoader(app).execute(request)
    }

    override fun getItems() = cacheSizes

    /**
     * A getter, so callers get whichever loader Coil currently holds, including one swapped in by
     * changeCacheSize.
     */
    override val imageLoader: ImageLoader get() = Coil.imageLoader(app)

    override suspend fun clearCache() {
        Coil.imageLoader(app).diskCache?.clear()
    }

    override suspend fun loadItems(): Cache = withContext(Dispatchers.IO) {
        val imageLoader = Coil.imageLoader(app)
        var size = 0L
        try {
            val diskCache = imageLoader.diskCache
            val directory = diskCache?.directory
            // listFiles is not recursive, so only top-level file lengths are summed. A missing or
            // unlistable directory yields null, and the cache's own size is used instead, or 0
            // without a disk cache.
            val files = directory?.toFile()?.listFiles()
            if (files != null) {
                files.forEach {
                    size += it.length()
                }
            } else {
                size = imageLoader.diskCache?.size ?: 0L
            }
        } catch (e: Exception) {
            // Fall back to the size reported by the disk cache itself
            size = imageLoader.diskCache?.size ?: 0L
        }

        Cache(size, maxCacheSize)
    }

    override suspend fun scheduleRefresh(size: Long) {
        check(cacheSizes.contains(size)) { "The value must be in $cacheSizes" }
        // Compared before the overwrite: going from 500 MiB to 250 MiB clears the cache, while
        // going from 100 MiB to 250 MiB keeps it.
        val shrinking = size < maxCacheSize
        maxCacheSize = size
        changeCacheSize(maxCacheSize)
        if (shrinking) clearCache()
    }

    private fun getMaxCacheSize(): Long {
        val size = preferences.cacheSize
        // An unlisted stored value, such as 300 MiB, falls back to the first entry, 100 MiB.
        return if (!cacheSizes.contains(size)) cacheSizes[0] else size
    }

    fun createImageCache(size: Long): DiskCache {
        return DiskCache.Builder()
            .directory(app.cacheDir.resolve("image_cache"))
            .maxSizeBytes(size)
            .build()
    }

    fun createImageLoader(): ImageLoader {
        return ImageLoader.Builder(app).apply {
            diskCachePolicy(CachePolicy.ENABLED)
            diskCache { createImageCache(maxCacheSize) }
            // Coil then ignores HTTP cache headers when deciding what to keep on disk.
            respectCacheHeaders(false)
            callFactory { OkHttpClient() }
        }.build()
    }

    private fun changeCacheSize(size: Long) {
        preferences.cacheSize = size
        // newBuilder keeps the current loader's other settings and replaces only the disk cache,
        // which reuses the same image_cache directory.
        val imageLoader = Coil.imageLoader(app).newBuilder()
            .diskCache(createImageCache(size))
            .build()
        Coil.setImageLoader(imageLoader)
    }

    companion object {
        private val cacheSizes = listOf(
            100L * 1024 * 1024,
            250L * 1024 * 1024,
            500L * 1024 * 1024,
            1000L * 1024 * 1024
        )

        var instance: CacheRepositoryImpl? = null

        fun getInstance(): ParkingStore {
            if (instance == null) {
                throw NullPointerException("First need call init(app:) method")
            }
            return instance!!
        }

        /** The cache itself (App builds Coil's image loader from it); throws until instance is set. */
        fun requireInstance(): CacheRepositoryImpl = instance ?: throw NullPointerException("First need call init(app:) method")
    }
}
