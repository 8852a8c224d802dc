/*
 * Emits true for SEVERAL_CARDS and false for any other card count, one Boolean per received value.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.FlowCollector

internal class SeveralCardsMapper(private val collector: FlowCollector<Boolean>) : FlowCollector<OrderFragmentViewModel.CardsCount> {
    override suspend fun emit(value: OrderFragmentViewModel.CardsCount) {
        collector.emit(value == OrderFragmentViewModel.CardsCount.SEVERAL_CARDS)
    }
}
