/*
 * Wraps a list-of-cards flow so that each collection maps its bodies through a new
 * MerchantInfoMapper into nullable merchant display info.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class MerchantInfoFlow(private val source: Flow<ListOfCardsResponseBody>) : Flow<OrderFragmentViewModel.MerchantInfoUi?> {
    override suspend fun collect(collector: FlowCollector<OrderFragmentViewModel.MerchantInfoUi?>) {
        source.collect(MerchantInfoMapper(collector))
    }
}
