package app.domain

import app.data.CarFavoritesRepository
import app.data.CarFavoritesRepositoryImpl
import app.error.RequestException
import app.model.NewCar

// Caso de uso para adicionar um carro aos favoritos do catálogo.
class AddFavoriteUseCase {
    val repository: CarFavoritesRepository =
        CarFavoritesRepositoryImpl.instance ?: CarFavoritesRepositoryImpl().also { CarFavoritesRepositoryImpl.instance = it }

    suspend fun addToFavorite(carId: String): NewCar {
        // A RequestException here is only logged and the fetch still runs. Other exceptions
        // propagate.
        try {
            repository.requestCode(carId)
        } catch (e: RequestException) {
            Gf.a_2.a.e(e)
        }
        val car: NewCar = repository.fetchSettings(carId, true)
        // The fetched car is saved before it is returned.
        repository.saveSession(car)
        return car
    }
}
