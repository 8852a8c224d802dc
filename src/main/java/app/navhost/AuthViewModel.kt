/*
 * A base view model that runs requests through execute and reacts to unauthorized errors by ending
 * the session and setting a shared auth flag to false, which AuthStateObserver watches. The flag
 * starts as true. With PIN enabled, the session is dropped at once; otherwise unauthorized
 * failures are counted, and the session is cleared only when the count reaches maxRetry.
 */
package app.navhost

import app.common.RequestResult
import app.common.execute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.repository.ApiRequests
import app.repository.PinSettings
import app.repository.SessionRepository

abstract class AuthViewModel : BaseViewModel() {

    private val _authState = MutableStateFlow(true)
    val authStateFlow = _authState.asStateFlow()

    internal var retryCount = 0

    private val pinSettings: PinSettings

    init {
        // Reuses the shared PinSettings instance, creating and storing one if none exists yet.
        this.pinSettings = PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }
    }

    suspend fun <T> executeWithRetry(
        maxRetry: Int = 3,
        block: suspend () -> T,
    ): RequestResult<T> {
        // Only an unauthorized ErrorResult is handled here; other results, including other errors,
        // are returned unchanged.
        var result = execute { block() }
        if (result is RequestResult.ErrorResult) {
            if (result.unauthorized) {
                if (pinSettings.isPinEnabled) {
                    ApiRequests.setSession(null)
                    // Atomically switch the auth state to false
                    while (true) {
                        val value = _authState.value
                        if (_authState.compareAndSet(value, false)) break
                    }
                    return RequestResult.EmptyResult()
                } else {
                    // Example with maxRetry 3: the first two unauthorized errors are returned as
                    // they are, and the third clears PIN settings and the session and returns
                    // EmptyResult. The count lives on the instance and is not reset on success.
                    retryCount++
                    if (retryCount >= maxRetry) {
                        (PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }).clear()
                        // Throws when SessionRepository.instance has not been set yet.
                        val profileRepository =
                            SessionRepository.instance
                                ?: throw NullPointerException(
                                    "The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it",
                                )
                        profileRepository.clearSession()
                        ApiRequests.setSession(null)
                        // Atomically switch the auth state to false
                        while (true) {
                            val value = _authState.value
                            if (_authState.compareAndSet(value, false)) break
                        }
                        return RequestResult.EmptyResult()
                    }
                }
            }
        }
        return result
    }
}
