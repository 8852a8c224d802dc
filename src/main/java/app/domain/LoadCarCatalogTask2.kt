/*
 * Launches loadCars in the given scope with the stored offset, limit, filter mode and catalog
 * type, then returns the Deferred as Any?. Callers must cast it before awaiting. async starts
 * eagerly by default, so the load begins as soon as run is called.
 */
package app.domain

import app.domain.CatalogFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Segunda tarefa paralela de getCarData: carrega uma página do catálogo.
class LoadCarCatalogTask2(
    private val launchCoroutine: CoroutineScope,
    private val loadFavoriteUseCase: LoadFavoriteDataUseCase,
    private val offset: Int,
    private val limit: Int,
    private val taskFilter: CatalogFilter.Mode,
    private val carCatalog: CatalogType
) {

    fun run(): Any? {
        return launchCoroutine.async {
            loadFavoriteUseCase.catalogRepository.loadCars(
                offset,
                limit,
                taskFilter,
                carCatalog
            )
        }
    }
}
