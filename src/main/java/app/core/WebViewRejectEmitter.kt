/*
 * Emits the given web-view reject event on the repository's auth event stream.
 */
package app.core

import sid.sdk.auth.utils.events.AuthEvents

internal class WebViewRejectEmitter(
    private val repository: StateHolder,
    private val event: AuthEvents.WebViewReject
) {
    suspend fun emit() {
        repository.authEvents.emit(event)
    }
}
