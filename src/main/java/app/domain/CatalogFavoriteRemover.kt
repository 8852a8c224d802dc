/*
 * Checks the code, then fetches settings for it with the flag set to true and saves the returned
 * NewCar in the session.
 */
package app.domain

import api.response.MessageException
import app.logging.Logger
import app.model.NewCar
import app.repository.CatalogFilterRepository
import app.repository.RepositoryContract

/**
 * Юзкейс удаление из избранного
 */
class CatalogFavoriteRemover {

    /**
     * Reuses the static repository instance, or creates and stores one on first use, so all
     * removers share it.
     */
    val repository: RepositoryContract =
        CatalogFilterRepository.instance ?: CatalogFilterRepository().also {
            CatalogFilterRepository.instance = it
        }

    /**
     * Удаляет из избранного
     */
    suspend fun removeFromFavorite(code: String): NewCar {
        try {
            repository.checkCode(code)
        } catch (e: MessageException) {
            Logger.e(e)
        }
        return repository.fetchSettings(code, true).apply {
            repository.saveSession(this)
        }
    }
}
