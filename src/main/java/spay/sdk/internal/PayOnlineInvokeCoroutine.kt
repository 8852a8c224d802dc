/*
 * Runs an online payment request and reports the outcome to sPaySdkReducer as
 * RedirectScreenEvents. It first dispatches a loading screen. It then stops with an unknown-error
 * pay result if no token is stored. Otherwise it calls fetchPayOnline and maps the response to one
 * dispatched event. Failures branch by error: most become exception events, bad requests go
 * through the fraud-monitoring mapper, no-internet carries a retry callback, and timeouts or
 * unknown API results are handed to retryWithCount.
 */
package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

internal suspend fun GetPayOnlineUseCase.payOnlineInvokeCoroutine(
    params: GetPayOnlineUseCaseRequestParams,
    dispatcher: CoroutineDispatcher
) {
    // The loading event is dispatched even when the token check below fails.
    sPaySdkReducer.dispatch(RedirectScreenEvent.ShowLoadingScreenEvent(loadingStatus = ClientContext.Progress()))

    // An empty token ends the call before any network request is made.
    if (sPayDataContract.getToken().isEmpty()) {
        sPaySdkReducer.dispatch(
            event = RedirectScreenEvent.HandlePayResultEvent(
                payResult = PayResult.Error(
                    ErrorEntity.Unknown
                )
            )
        )
        return
    }

    sPayRepository.fetchPayOnline(
        authorization = params.authorization, payOnlineRequestBody = params.payOnlineRequestBody
    ).let { response ->
        sPaySdkReducer.dispatch(
            when (response) {
                is ContentResponse.Failure -> {
                    val error = response.error
                    when {
                        // A failed BNPL parts payment maps to the Finished state rather than to an
                        // error screen.
                        error is ErrorEntity.PayBnplPartsFail -> {
                            RedirectScreenEvent.HandleExceptionEvent(
                                exception = PaymentState.Finished
                            )
                        }

                        error is ErrorEntity.ApiError -> {
                            RedirectScreenEvent.HandleExceptionEvent(
                                exception = PaymentState.ShowPayResultError(
                                    errorDetails = response.error
                                )
                            )
                        }

                        error is ErrorEntity.BadRequest -> {
                            // A mapped Unknown review state falls back to the generic unknown
                            // error. Every other state gets its own fraud-monitoring event.
                            when (val fraudReviewState = fraudMonResultHandler.map(error.fraudMonCheckResult)) {
                                FraudReviewState.Unknown -> {
                                    RedirectScreenEvent.HandleExceptionEvent(
                                        exception = ColleagueDetailsContentUpdate.unknownError()
                                    )
                                }

                                else -> {
                                    RedirectScreenEvent.HandleFraudMonCheckResultEvent(
                                        fraudReviewState = fraudReviewState
                                    )
                                }
                            }
                        }

                        // NoInternet and TimeOut are matched by equality, unlike the type checks
                        // around them.
                        error == ErrorEntity.NoInternet -> {
                            RedirectScreenEvent.HandleExceptionEvent(
                                exception = PaymentState.NoInternetConnectionError {
                                    // This does not run now. When the callback is invoked later,
                                    // it re-sends the same params on the same dispatcher.
                                    sendRequest(
                                        params,
                                        dispatcher
                                    )
                                }
                            )
                        }

                        // This coroutine suspends until retryWithCount finishes on the given
                        // dispatcher, and only then dispatches its result.
                        error is ErrorEntity.UnknownApiResult ||
                                error == ErrorEntity.TimeOut -> {
                            // The retry produces the event to dispatch
                            withContext(dispatcher) {
                                retryWithCount(params, dispatcher)
                            }
                        }

                        else -> {
                            // Every error not matched above ends in the generic unknown-error
                            // exception event.
                            RedirectScreenEvent.HandleExceptionEvent(
                                exception = ColleagueDetailsContentUpdate.unknownError()
                            )
                        }
                    }
                }

                is ContentResponse.Success -> {
                    // On success the result is only marked pending, and the response data is not
                    // read here.
                    RedirectScreenEvent.HandlePayResultEvent(
                        payResult = PayResult.Pending.INSTANCE
                    )
                }
            }
        )
    }
}
