/*
 * Combines the cache, catalog and API service contracts into one interface.
 */
package app.repository

import app.domain.ApiService
import app.domain.CacheRepository
import app.domain.CatalogRepository

interface RepositoryContract: CacheRepository, CatalogRepository, ApiService
