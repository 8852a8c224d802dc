/*
 * Carries the paused state of AppSettingsRepositoryImpl.getAppRemoteIcon. On resumption it keeps
 * the result, flags label and re-enters getAppRemoteIcon with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "ru.zennetix.data.AppSettingsRepositoryImpl", f = "AppSettingsRepositoryImpl.kt", l = [185], m = "getAppRemoteIcon")
internal class AppRemoteIconContinuation(
    private val repository: AppSettingsRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the top bit changes, so label 0 becomes Int.MIN_VALUE and label 2 becomes
        // Int.MIN_VALUE + 2.
        this.label = label or Int.MIN_VALUE
        return repository.getAppRemoteIcon(this)
    }
}
