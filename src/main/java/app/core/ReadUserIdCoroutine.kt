/*
 * Reads the stored user id under the store's read lock, where a missing prefs object reads as
 * empty, and launches setScreen with any non-empty id on the secondary scope.
 */
package app.core

import kotlinx.coroutines.launch
import kotlin.concurrent.withLock

fun readUserId(bundle: ServiceBundle) {
    val store = bundle.tag
    val userId = store.lock.readLock().withLock {
        store.prefs?.getString("sid_user_id", "") ?: ""
    }
    if (userId.isNotEmpty()) {
        bundle.settings.api.secondaryScope.launch {
            bundle.settings.setScreen(userId)
        }
    }
}
