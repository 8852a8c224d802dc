/*
 * Declares a service that exposes the current session as a nullable state flow, plus suspend calls
 * that load or update lists of NewCar and request or check codes.
 */
package app.domain

import app.model.CatalogFilterParameters
import app.model.NewCar
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Интерфейс, описывающий базовый набор действий и событий (методов и потоков)
 */
interface ApiService
{
    val sessionFlow: MutableStateFlow<NewCar?>
    fun saveSession(session: NewCar?)
    // offset defaults to 0, but callers must always pass limit.
    suspend fun loadRegions(offset: Int = 0, limit: Int): List<NewCar>
    suspend fun updateSettings(regionId: Int, limit: Int, regionSort: CatalogFilterParameters.SortValue?, catalogFilter: CatalogFilter): List<NewCar>
    suspend fun fetchVehicleInfo(code: String)
    suspend fun fetchSettings(region: String, logOut: Boolean): NewCar
    suspend fun requestCode(regionId: String)
    suspend fun checkCode(code: String)

}
