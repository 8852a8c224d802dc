/*
 * Counts the remaining value down by one each second, then calls onFinished unless the scope has
 * stopped.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Decrement the countdown once per second while the timer remains active. */
class TimerCountdownJob(
    private val remaining: MutableState<Int>,
    private val onFinished: () -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        // A starting value of zero or below skips the loop, so onFinished is called at once.
        while (remaining.value > 0 && scope.isActive) {
            delay(1000)
            remaining.value = remaining.value - 1
        }
        if (scope.isActive) {
            onFinished()
        }
    }
}
