/*
 * Removes one element's entry from the state map while holding the storage's mutex, then logs the
 * removal.
 */
package app.core

import kotlinx.coroutines.sync.withLock
import logging.logMessage

internal class DeleteElementDataJob(
    private val owner: ElementStorage,
    private val elementId: String
) {
    suspend operator fun invoke() {
        owner.mutex.withLock {
            // The map is changed through copyMap and then reassigned, and all of it happens inside
            // the lock.
            val data = owner.state.value.copyMap()
            data.remove(elementId)
            owner.state.value = data
        }
        logMessage(12, "UIRamStorageImpl", "deleteElementDataELK emit link - $elementId")
    }
}
