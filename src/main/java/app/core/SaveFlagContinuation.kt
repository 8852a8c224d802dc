package app.core

import kotlinx.coroutines.sync.withLock

/**
 * Stores one flag value in the map of [bound] under its mutex and publishes the updated copy.
 *
 * @param bound store that owns the map state and the mutex.
 * @param name key of the flag.
 * @param point flag value.
 */
internal tailrec suspend fun saveFlag(bound: Photo, name: String, point: Boolean) {
    // Holding the mutex across read, copy and write keeps concurrent saves from dropping each
    // other's keys.
    bound.mutex.withLock {
        // Edits go to the copy, which then replaces the published map.
        val flags = ComposeHelpers.copyMap(bound.valuesFlow.value)
        flags[name] = point

        bound.valuesFlow.value = flags
    }
}
