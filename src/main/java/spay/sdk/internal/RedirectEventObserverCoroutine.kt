/*
 * Collects one-shot events for a RedirectActivity while it is at least STARTED and passes each one
 * to an SdkFlowSheetToggle built for the activity. run suspends until the owner is destroyed and
 * subscribes again on every restart.
 */
package spay.sdk.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.RedirectActivity

internal class RedirectEventObserverCoroutine(
    private val owner: RedirectActivity,
    private val eventsFlow: Flow<OneShotEvent>,
    private val activity: RedirectActivity
) {
    suspend fun run() {
        // The lifecycle comes from owner, while the event handler targets activity.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { eventsFlow.collect(EventCollector(activity)) }
    }

    private class EventCollector(
        private val activity: RedirectActivity
    ) : FlowCollector<OneShotEvent> {
        override suspend fun emit(value: OneShotEvent) {
            value.handle(SdkFlowSheetToggle(activity))
        }
    }
}
