/*
 * Passes each value from the settings value flow to the token handler, skipping empty strings.
 */
package app.core

import kotlinx.coroutines.flow.asStateFlow

suspend fun observeToken(observer: TokenObserver) {
    observer.settings.valueFlow.asStateFlow().collect { value ->
        if (value.isNotEmpty()) {
            observer.tokenHandler.handleToken(value)
        }
    }
}
