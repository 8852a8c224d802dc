/*
 * Gathers the shared filter, catalog and promotion repositories in one place; when a holder is
 * constructed, each property reuses its class's stored instance or creates one and stores it.
 */
package app.domain

import app.repository.CatalogFilterRepository
import app.repository.CatalogRepositoryImpl
import app.repository.PromotionRepository

internal class TypeDescriptorHolder {
    val classifier = CatalogFilterRepository.instance
        ?: CatalogFilterRepository().also { CatalogFilterRepository.instance = it }
    val arguments = CatalogRepositoryImpl.instance
        ?: CatalogRepositoryImpl().also { CatalogRepositoryImpl.instance = it }
    val outer = PromotionRepository.instance
        ?: PromotionRepository().also { PromotionRepository.instance = it }
}
