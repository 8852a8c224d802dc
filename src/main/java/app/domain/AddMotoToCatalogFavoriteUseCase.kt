/*
 * Marks a catalog entry as favorite through one shared repository instance, then fetches that
 * entry, stores it with saveSession and returns it.
 */
package app.domain

import api.response.MessageException
import app.logging.Logger2
import app.model.NewCar
import app.repository.CatalogRepositoryImpl
import app.repository.RepositoryContract as CombinedDataSource

class AddMotoToCatalogFavoriteUseCase {
    private val favoriteRepository: CombinedDataSource =
        CatalogRepositoryImpl.instance ?: CatalogRepositoryImpl().also { CatalogRepositoryImpl.instance = it }

    suspend fun addToFavorite(catalogId: String): NewCar {
        // A MessageException from requestCode is only logged, so the fetch and save below still
        // run; any other exception propagates to the caller.
        try {
            favoriteRepository.requestCode(catalogId)
        } catch (e: MessageException) {
            Logger2.instance.error(e)
        }
        return favoriteRepository.fetchSettings(catalogId, true).apply {
            favoriteRepository.saveSession(this)
        }
    }
}
