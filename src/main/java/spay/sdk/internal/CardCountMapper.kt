/*
 * Emits SEVERAL_CARDS only when moreThanOneCard is true. A null response, or a flag that is false
 * or null, yields ONE_CARD, so exactly one value goes out per response.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.OrderScreenDataResponse

internal class CardCountMapper(private val collector: FlowCollector<OrderFragmentViewModel.CardsCount>) : FlowCollector<OrderScreenDataResponse?> {
    override suspend fun emit(value: OrderScreenDataResponse?) {
        collector.emit(
            if (value?.moreThanOneCard == true) {
                OrderFragmentViewModel.CardsCount.SEVERAL_CARDS
            } else {
                OrderFragmentViewModel.CardsCount.ONE_CARD
            }
        )
    }
}
