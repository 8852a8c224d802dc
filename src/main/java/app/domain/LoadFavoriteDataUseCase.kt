/*
 * Loads one catalog page through the shared filter repository and wraps it in a CarListResponse,
 * adding the result of getData only when needData is true.
 */
package app.domain

import app.model.CatalogFilterParameters
import app.repository.CatalogFilterRepository
import app.repository.RepositoryContract
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

class LoadFavoriteDataUseCase {
    private val catalogRepository: RepositoryContract =
        CatalogFilterRepository.instance ?: CatalogFilterRepository().also { CatalogFilterRepository.instance = it }

    suspend fun loadFavoriteData(
        offset: Int,
        limit: Int,
        sort: CatalogFilterParameters.SortValue?,
        filter: CatalogFilter,
        needData: Boolean,
    ): CarListResponse = if (needData) {
        // Each supervisorScope returns only after its async child completes, so getData finishes
        // before updateSettings starts, and a child's failure is rethrown at its await below.
        val sharedFlowJob = supervisorScope { async { catalogRepository.getData() } }
        val getPageJob = supervisorScope {
            async { catalogRepository.updateSettings(offset, limit, sort, filter) }
        }
        val userId = sharedFlowJob.await()
        val catalog = getPageJob.await()
        CarListResponse(userId, catalog)
    } else {
        val catalog = catalogRepository.updateSettings(offset, limit, sort, filter)
        CarListResponse(listOf(), catalog)
    }
}
