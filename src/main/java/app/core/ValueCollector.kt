/*
 * Registers a mapping producer over this channel on the batcher and clears it once the channel
 * closes, suspending until then.
 */
package app.core

import app.mapping.MappingProducer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun <T> ProducerScope<T>.collectValues(viewModel: EventBatcher) {
    val producerScope = MappingProducer(this)
    viewModel.producer = producerScope

    awaitClose { viewModel.producer = null }
}
