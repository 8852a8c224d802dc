/*
 * Turns a card-count flow into a Boolean flow, using a new SeveralCardsMapper for each collection.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SeveralCardsFlow(private val source: Flow<OrderFragmentViewModel.CardsCount>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SeveralCardsMapper(collector))
    }
}
