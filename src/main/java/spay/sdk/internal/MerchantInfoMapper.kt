/*
 * Builds merchant display info from each list-of-cards body. Missing merchant info or a missing
 * name becomes an empty raw-text title, and the logo URL is passed through and may be null.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class MerchantInfoMapper(private val collector: FlowCollector<OrderFragmentViewModel.MerchantInfoUi?>) : FlowCollector<ListOfCardsResponseBody> {
    override suspend fun emit(value: ListOfCardsResponseBody) {
        OrderFragmentViewModel.MerchantInfoUi(
            title = value.merchantInfo?.merchantName?.let(ShareContent::RawText) ?: ShareContent.RawText(""),
            logoUrl = value.merchantInfo?.merchantLogoUrl
        ).let { collector.emit(it) }
    }
}
