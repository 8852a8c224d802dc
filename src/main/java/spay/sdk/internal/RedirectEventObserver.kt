/*
 * Passes each one-shot event to a RedirectActivityStateListener built on hostActivity, but only
 * while activity is at least started.
 */
package spay.sdk.internal

import Xa.Q_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import spay.sdk.RedirectActivity

class RedirectEventObserver(
    private val activity: RedirectActivity,
    private val eventFlow: Q_2<OneShotEvent>,
    private val hostActivity: RedirectActivity
) {

    /**
     * Suspends until activity is destroyed, builds a new listener for every event, and pauses
     * collection whenever activity drops below STARTED.
     */
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            eventFlow.a.collect {
                it.consume(
                    RedirectActivityStateListener(hostActivity)
                )
            }
        }
    }
}
