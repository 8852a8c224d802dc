/*
 * Holds the suspended state of AppSettingsRepositoryImpl.getAppInfo. Each resumption stores the
 * delivered result, flags label and calls getAppInfo again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "ru.zennetix.data.AppSettingsRepositoryImpl", f = "AppSettingsRepositoryImpl.kt", l = [91], m = "getAppInfo")
internal class AppInfoContinuation(
    private val repository: AppSettingsRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the low bits, so label 1 becomes Int.MIN_VALUE + 1.
        this.label = label or Int.MIN_VALUE
        return repository.getAppInfo(this)
    }
    var repositoryRef: AppSettingsRepositoryImpl? = null
}
