/*
 * Loads the current and minimum app versions from the repository at the same time and returns both
 * together as one AppVersionData.
 */
package app.domain

import app.repository.AppVersion
import app.repository.DataRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class AppVersionDataCoroutine(
    private val repository: DataRepository,
) {
    suspend operator fun invoke() = coroutineScope {
        val appDeferred: Deferred<AppVersion> = async {
            repository.getAppVersion()
        }
        val appDataDeferred: Deferred<MinAppVersion> = async {
            repository.getMinAppVersion()
        }
        // Both awaits run inside coroutineScope, so if either request fails the other is cancelled
        // and the error is rethrown from invoke.
        return@coroutineScope AppVersionData(appDeferred.await(), appDataDeferred.await())
    }
}
