package app.domain

import app.model.CatalogBanner

/**
 * The catalog's banners (the car and the motorcycle repository each read their own shop's).
 */
interface CacheRepository {
    suspend fun getData(): List<CatalogBanner>
}
