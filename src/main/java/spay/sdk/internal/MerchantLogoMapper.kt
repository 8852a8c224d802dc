/*
 * Emits one MerchantLogo per body, even when merchant info is absent, in which case it is built
 * with a null URL.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class MerchantLogoMapper(private val collector: FlowCollector<MerchantLogo>) : FlowCollector<ListOfCardsResponseBody> {
    override suspend fun emit(value: ListOfCardsResponseBody) {
        collector.emit(value.merchantInfo?.merchantLogoUrl.let(::MerchantLogo))
    }
}
