/*
 * Wraps a list-of-cards flow so that each collection maps every body to a MerchantLogo through a
 * new MerchantLogoMapper.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class MerchantLogoFlow(private val source: Flow<ListOfCardsResponseBody>) : Flow<MerchantLogo> {
    override suspend fun collect(collector: FlowCollector<MerchantLogo>) {
        source.collect(MerchantLogoMapper(collector))
    }
}
