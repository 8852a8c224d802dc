/*
 * Waits 100 ms, then calls the callback with the card's hashCode only if flagA is set, flagB is
 * not, and the scope is still active. After that it suspends until cancelled.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import sid.sdk.ui.models.root.ELKData

internal class DelayedCardCallback(
    private val flagA: Boolean,
    private val flagB: Boolean,
    private val callback: (Int) -> Unit,
    private val card: ELKData.InfoCard,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(100)

        // never resumed: stays suspended until the scope is cancelled
        suspendCancellableCoroutine<Unit> {
            // This check runs once, when the suspending block is entered.
            if (flagA && !flagB && scope.isActive) {
                callback(
                    card.hashCode()
                )
            }
        }
    }
}
