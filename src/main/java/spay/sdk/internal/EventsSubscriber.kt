package spay.sdk.internal

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.mapping.EventsStorage

/**
 * Класс для возможности подписаться на события
 */
internal class EventsSubscriber(
    private val storage: EventsStorage
) {
    suspend fun subscribeToEvents(
        collector: ProducerScope<List<Event>>
    ) {
        storage.callback = SubscriptionCallback(
            collector
        )
        collector.awaitClose(
            ClearSubscriptionAction(
                storage
            )
        )
    }

    class SubscriptionCallback(
        val collector: ProducerScope<List<Event>>
    )

    class ClearSubscriptionAction(
        private val storage: EventsStorage
    ) : () -> Unit {
        override fun invoke() {
            storage.callback = null
        }
    }
}
