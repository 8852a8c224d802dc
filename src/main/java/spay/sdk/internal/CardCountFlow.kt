/*
 * Maps a flow of order screen responses to a card-count flow. Each collection wraps the downstream
 * collector in a new CardCountMapper.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.OrderScreenDataResponse

internal class CardCountFlow(private val source: Flow<OrderScreenDataResponse?>) : Flow<OrderFragmentViewModel.CardsCount> {
    override suspend fun collect(collector: FlowCollector<OrderFragmentViewModel.CardsCount>) {
        source.collect(CardCountMapper(collector))
    }
}
