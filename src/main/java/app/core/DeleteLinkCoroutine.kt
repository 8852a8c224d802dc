/*
 * Removes one link's entry from the shared element-error map under its mutex, storing a new map
 * instead of changing the current one, then logs the key.
 */
package app.core

import parsing.ErrorParser
import java.util.HashMap
import kotlinx.coroutines.sync.withLock

@Suppress("UNCHECKED_CAST")
suspend fun deleteLinkCoroutine(storage: Photo, linkKey: String) {
    storage.elementErrorsMutex.withLock {
        val links = HashMap(storage.elementErrors.value as HashMap<String, Any?>)
        links.remove(linkKey)
        storage.elementErrors.value = links
    }
    ErrorParser.logInfo(
        0xC,
        "UIRamStorageImpl",
        "deleteElementErrorELK emit link: String - $linkKey",
    )
}
