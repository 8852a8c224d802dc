package app.domain

import java.io.Serializable

// Interface de acesso ao catálogo.
interface CatalogApi {
    suspend fun getProfile(userId: String): Any?
    suspend fun getCarCatalog(userId: String): Any?
    suspend fun saveCarFavorite(userId: String, requestEc: String): Any?
    suspend fun getFavoriteCars(userId: String): Any?
    suspend fun fetchCarSummary(userId: String): Any?
    suspend fun fetchCatalogPage(userId: String, offset: Int, limit: Int = 20, taskFilter: CoverModel.TaskFilter.Mode, itemId: Int? = null, task: Long? = null): Any?
    suspend fun fetchCarsSince(userId: String, epochSeconds: Long, payload: String): Any?
    suspend fun searchCars(searchField: String, taskFilter: CoverModel.TaskFilter, searchByApproximation: Boolean, query: String, lat: Double?, lng: Double?): Any?
    suspend fun fetchCarDetail(carId: String): Any?
    suspend fun fetchBrands(offset: Int, limit: Int, section: CoverModel.Section): Serializable
    /**
     * Unlike the calls above, these last three return a non-null Serializable.
     */
    suspend fun fetchCatalogCount(carId: String, offset: Int, limit: Int): Serializable
    suspend fun fetchCarPage(userId: String, requestEc: String, offset: Int, limit: Int): Serializable
}
