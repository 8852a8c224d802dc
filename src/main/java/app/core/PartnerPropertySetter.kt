/*
 * Replaces the partner layout mode in shared storage and logs it while holding the partner mutex,
 * so concurrent setters apply one at a time.
 */
package app.core

import parsing.ErrorParser
import kotlinx.coroutines.sync.withLock

internal suspend fun setPartnerProperty(storage: Photo, partner: ElkLayoutMode) {
    storage.partnerMutex.withLock {
        val status = storage.partnerProperty
        status.value = partner
        ErrorParser.logInfo(
            12,
            "UIRamStorageImpl",
            "setPartnerProperty emit - $partner"
        )
    }
}
