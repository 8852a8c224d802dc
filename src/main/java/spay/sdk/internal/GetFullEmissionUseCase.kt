/*
 * Loads a card list using exactly one of two request bodies, orderId or purchase, and pairs each
 * result with saved card data. Each paired value is passed to
 * GetFullEmissionUseCaseFlowActionBlock on the given dispatcher. If both bodies are set or neither
 * is, no request is made and only a BNPL screen event is dispatched. When the tool list holds a
 * single entry, a loading screen for card index 0 is shown first.
 */
package spay.sdk.internal

import app.core.AbstractSerialCoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import logging.Logger2
import spay.sdk.internal.SPaySdkEvent.ShowBnplScreenEvent
import spay.sdk.internal.SPaySdkEvent.ShowLoadingScreenEvent
import util.withDispatcher

internal class GetFullEmissionUseCase(
    private val getListOfCardsWithOrderIdUseCase: DependentTask,
    private val getListOfCardsWithPurchaseUseCase: CardInfo,
    private val sPaySdkReducer: EventDispatcher,
    private val sPayDataContract: SPayDataStore,
    private val sdkAuthDataService: SessionProvider,
    private val featuresHandler: PaymentTokenProvider,
    private val selectCardPreparationHelper: CardListMapper,
    private val sPayStorage: SPayState
) : AbstractSerialCoder(22) {

    /**
     * Untyped entry point; params of any other type make the cast throw ClassCastException.
     */
    override suspend fun decodeSuspendValue(params: Any?, dispatcher: CoroutineDispatcher) {
        getFullEmission(params as GetFullEmissionUseCaseRequestParams, dispatcher)
    }

    suspend fun getFullEmission(params: GetFullEmissionUseCaseRequestParams, dispatcher: CoroutineDispatcher) {
        // A null toolList compares as null, not 1, so no loading screen is shown then.
        if (sPayDataContract.toolList?.size == 1) {
            sPaySdkReducer dispatch ShowLoadingScreenEvent(ClientContext.CardIndex(0))
        }

        val orderIdParams = params.listOfCardsWithOrderIdRequestBody
        val purchaseParams = params.listOfCardsWithPurchaseRequestBody
        val firstRequestFlow =
            if (orderIdParams != null && purchaseParams != null) {
                Logger2.d("Passed both purchase and orderId")
                sPaySdkReducer dispatch ShowBnplScreenEvent
                return
            } else if (orderIdParams != null) {
                getListOfCardsWithOrderIdUseCase flow ListOfCardsParams(
                    authorization = params.authorization,
                    dataToPass = orderIdParams
                )
            } else if (purchaseParams != null) {
                getListOfCardsWithPurchaseUseCase flow PurchaseRequest(
                    authorization = params.authorization,
                    dataToPass = purchaseParams
                )
            } else {
                Logger2.d("Unpredictable case")
                sPaySdkReducer dispatch ShowBnplScreenEvent
                return
            }

        // zip emits only complete pairs and stops once either flow completes, so one saved cards
        // value and one request result give exactly one action call.
        val savedCardsFlow = flow(SavedCardsFlowBlock(params, this))
        // Pairs each saved cards value with a request result and keeps the saved cards value
        savedCardsFlow.zip(firstRequestFlow) { savedCards, _ -> savedCards }
            .withDispatcher(dispatcher)
            .onEach(GetFullEmissionUseCaseFlowActionBlock(this, params, dispatcher))
            .collect()
    }
}
