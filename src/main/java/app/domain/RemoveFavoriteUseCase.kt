/*
 * Removes a favorite by calling checkCode for the id, then fetching the entry with
 * fetchSettings(carId, true), saving it with saveSession and returning it. A shared
 * CatalogRepositoryImpl instance is reused, or created and stored on first use.
 */
package app.domain

import api.response.MessageException as RequestException
import app.repository.CatalogRepositoryImpl as MotoFavoritesRepositoryImpl
import app.repository.RepositoryContract as MotoFavoritesRepository
import timber.log.Timber
import app.model.NewCar

// Caso de uso para remover uma moto dos favoritos do catálogo.
class RemoveFavoriteUseCase {
    val repository: MotoFavoritesRepository =
        MotoFavoritesRepositoryImpl.instance ?: MotoFavoritesRepositoryImpl().also { MotoFavoritesRepositoryImpl.instance = it }

    suspend fun removeFromFavorite(carId: String): NewCar {
        // A RequestException from checkCode is only logged, so the fetch and save still run; any
        // other exception ends the call.
        try {
            repository.checkCode(carId)
        } catch (e: RequestException) {
            Timber.e(e)
        }
        val car: NewCar = repository.fetchSettings(carId, true)
        repository.saveSession(car)
        return car
    }
}
