package app.core

import kotlin.concurrent.write
import kotlinx.coroutines.launch

/**
 * Saves [userId] to preferences under the write lock, then publishes it to the repository's
 * screen id flow from the repository's scope.
 *
 * @param includeNav holder of the preferences module and the repository.
 * @param userId user id to store.
 */
internal tailrec suspend fun saveUserId(includeNav: ServiceHolder3, userId: String) {
    val appGraph = includeNav.uiModule

    // With prefs null nothing is stored, but the id is still published below.
    appGraph.reentrantReadWriteLock.write {
        appGraph.prefs?.edit()?.putString("sid_user_id", userId)?.apply()
    }

    val elkRepository = includeNav.dataModule

    // Runs in another scope, so this returns before screenIdFlow changes.
    elkRepository.api.secondaryScope.launch {
        elkRepository.screenIdFlow.value = userId
    }
}
