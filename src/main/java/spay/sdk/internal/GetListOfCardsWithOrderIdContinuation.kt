/*
 * Fetches the card list for an order and emits one resulting PaymentState per call. A loading
 * state comes first only while the store is not yet loaded.
 */
package spay.sdk.internal

import common.ErrorHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

internal class GetListOfCardsWithOrderIdContinuation(
    private val repository: DependentTask,
    private val request: ListOfCardsParams,
    private val errorHandler: ErrorHandler,
) {
    suspend operator fun invoke(collector: FlowCollector<PaymentState>) {
        // When the store is already loaded, the first emission is the result itself.
        if (!repository.store.isLoaded) {
            collector.emit(PaymentState.Loading(ClientContext.Default(0)))
        }

        // A Success whose data is null makes the when yield null, so the elvis return leaves
        // without emitting anything.
        collector.emit(
            when (
                val response = repository.source.fetchListOfCards(
                    request.authorization,
                    request.listOfCardsWithOrderIdRequestBody
                )
            ) {
                is ContentResponse.Success -> response.data?.let { PaymentState.ListOfCardsResult(it) }
                is ContentResponse.Failure -> when (val error = response.error) {
                    is ErrorEntity.ApiError -> PaymentState.ShowPayResultError(response.error)
                    // The retry lambda builds a new flow that runs a fresh continuation with the
                    // same repository and request, so each retry repeats the loading check and the
                    // fetch.
                    ErrorEntity.NoInternet -> PaymentState.NoInternetConnectionError {
                        // Builds a fresh request flow for the retry
                        flow<PaymentState> {
                            GetListOfCardsWithOrderIdContinuation(
                                repository, request, errorHandler,
                            ).invoke(this)
                        }
                    }
                    ErrorEntity.TimeOut -> PaymentState.TimeoutError()
                    ErrorEntity.Unknown -> ColleagueDetailsContentUpdate.unknown()
                    else -> ColleagueDetailsContentUpdate.generic()
                }
            } ?: return
        )
    }
}
