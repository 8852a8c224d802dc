/*
 * Returns the repository's cached store app list. On the first call it awaits the deferred results
 * started by GetVersionsLambda, drops nulls, then logs and caches them.
 */
package app.repository

import app.domain.StoreApp
import app.logging.Logger2
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class NewVersionsLambda(
    private val repository: DataRepository
) {
    suspend operator fun invoke(): ArrayList<StoreApp> {
        // Any non-null cached list, even an empty one, skips the fetch.
        return repository.items ?: coroutineScope { GetVersionsLambda(repository)(this) }
            .awaitAll().filterNotNullTo(ArrayList<StoreApp>()).also { items ->
                Logger2.d("Available versions $items"); repository.items = items
            }
    }
}
