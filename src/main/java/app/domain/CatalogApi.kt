/*
 * Declares the suspending catalog calls that implementations must provide. They cover profile,
 * catalog and favorite lookups, paged fetches driven by offset and limit, search, and zone
 * listing. Several calls return nullable results.
 */
package app.domain

import java.io.Serializable

// Interface de acesso ao catálogo.
interface CatalogApi {
    suspend fun getProfile(code: String): CoverModel.CoverItem?
    suspend fun getCarCatalog(inventoryId: String): String
    suspend fun saveCarFavorite(inventoryId: String, code: String): SearchNomenclatureResult?
    suspend fun getFavoriteCars(inventoryId: String): List<app.inventory4.User>
    suspend fun fetchCarSummary(filePath: String): String
    /**
     * completedFilter and userId default to null, so callers may omit them. tasksFilter has no
     * default and must always be passed, even as null.
     */
    suspend fun fetchCatalogPage(docId: String, offset: Int, tasksFilter: CoverModel.CoverItem.TaskItemCounter?, completedFilter: Int? = null, userId: Long? = null): CoverModel
    suspend fun fetchCarsSince(inventoryId: String, itemId: Long, comment: String?): CoverModel.CoverItem
    /**
     * Returns Unit, so a caller gets no value back from this call.
     */
    suspend fun searchCars(id: String, item: CoverModel.CoverItem, submit: Boolean, userZone: String?, latitude: Double?, longitude: Double?)
    suspend fun fetchCarDetail(inventoryId: String)
    suspend fun fetchBrands(offset: Int, limit: Int, filter: CoverModel.TaskFilter?): List<CoverModel>
    /**
     * Searches inventories (fetchBrands lists them) and nomenclature lines of one (fetchCarPage).
     */
    suspend fun fetchCatalogCount(query: String, offset: Int, limit: Int): List<CoverModel>
    suspend fun fetchCarPage(inventoryId: String, query: String, offset: Int, limit: Int): List<CoverModel.CoverItem>
    /** The zones an item can be placed in (api/v1/inventory/zone). */
    suspend fun fetchZones(): List<app.model.Zone>
}
