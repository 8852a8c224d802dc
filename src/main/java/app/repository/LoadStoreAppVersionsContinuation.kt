/*
 * Fetches current version data through NewVersionsLambda and publishes it to the repository state
 * as Success, or as Error when anything throws.
 */
package app.repository

import app.common.LoadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class LoadStoreAppVersionsContinuation(
    private val repository: AppSettingsRepositoryImpl
) :
    suspend CoroutineScope.() -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // CancellationException is also an Exception, so cancellation is recorded as Error too.
        try {
            val currentVersions = coroutineScope(
                NewVersionsLambda(
                    repository,
                    null
                )
            )
            repository.state.update { LoadResult.Success(currentVersions) }
        } catch (e: Exception) {
            Gf.a_2.a.e(e)
            repository.state.update { LoadResult.Error(e) }
        }
    }
}
