/*
 * Adds a car to the favorites by calling requestCode for its id, then fetching the entry with
 * fetchSettings(carId, true) and saving it with saveSession. All of these calls go through one
 * shared CatalogFilterRepository instance, which is created on first use.
 */
package app.domain

import api.response.MessageException as RequestException
import app.repository.CatalogFilterRepository as CarFavoritesRepositoryImpl
import app.repository.RepositoryContract as CarFavoritesRepository
import app.model.NewCar
import timber.log.Timber

// Caso de uso para adicionar um carro aos favoritos do catálogo.
class AddFavoriteUseCase {
    /**
     * Reuses the static instance, or creates one and stores it, so later use cases share the same
     * repository object.
     */
    val repository: CarFavoritesRepository =
        CarFavoritesRepositoryImpl.instance ?: CarFavoritesRepositoryImpl().also { CarFavoritesRepositoryImpl.instance = it }

    suspend fun addToFavorite(carId: String): NewCar {
        try {
            repository.requestCode(carId)
        } catch (e: RequestException) {
            Timber.e(e)
        }
        val car: NewCar = repository.fetchSettings(carId, true)
        repository.saveSession(car)
        return car
    }
}
