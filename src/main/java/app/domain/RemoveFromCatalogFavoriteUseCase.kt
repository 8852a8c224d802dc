/*
 * Removes a car from favorites by running one sequence against the repository chosen by section:
 * check the session code, fetch settings, save the session and return the car. AUTO and MOTO
 * differ only in which repository they use.
 */
package app.domain

import api.response.MessageException
import app.model.NewCar
import app.repository.RepositoryContract as CatalogFavoriteRepository
import app.repository.CatalogFilterRepository
import app.repository.CatalogRepositoryImpl
import app.repository.RepositoryContract as FavoriteRepository
import timber.log.Timber

class RemoveFromCatalogFavoriteUseCase {

    /**
     * Both repositories are typed as the same RepositoryContract through two import aliases.
     */
    private val catalogFavorites: CatalogFavoriteRepository = CatalogFilterRepository.instance
        ?: CatalogFilterRepository().also { CatalogFilterRepository.instance = it }
    private val favorites: FavoriteRepository = CatalogRepositoryImpl.instance
        ?: CatalogRepositoryImpl().also { CatalogRepositoryImpl.instance = it }

    suspend fun removeFromFavorite(section: CatalogSection, sessionId: String): NewCar {
        return when (section) {
            CatalogSection.AUTO -> {
                // Only MessageException from the code check is logged and ignored. Other
                // exceptions propagate and stop the removal.
                try {
                    catalogFavorites.checkCode(sessionId)
                } catch (e: MessageException) {
                    Timber.e(e)
                }
                val car = catalogFavorites.fetchSettings(sessionId, true)
                catalogFavorites.saveSession(car)
                car
            }

            CatalogSection.MOTO -> {
                try {
                    favorites.checkCode(sessionId)
                } catch (e: MessageException) {
                    Timber.e(e)
                }
                val car = favorites.fetchSettings(sessionId, true)
                favorites.saveSession(car)
                car
            }
        }
    }
}
