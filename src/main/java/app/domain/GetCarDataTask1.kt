/*
 * Starts loadCatalogInfo in the given scope with async and returns the resulting Deferred typed as
 * Any?, so the caller must cast it before awaiting.
 */
package app.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Primeira tarefa paralela de getCarData.
class GetCarDataTask1(
    private val launchCoroutine: CoroutineScope,
    private val loadFavoriteUseCase: LoadFavoriteDataUseCase
) {

    fun run(): Any? {
        return launchCoroutine.async {
            loadFavoriteUseCase.catalogRepository.loadCatalogInfo()
        }
    }
}
