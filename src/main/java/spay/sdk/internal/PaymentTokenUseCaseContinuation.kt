/*
 * Requests a payment token and turns the outcome into a single RedirectScreenEvent on the view
 * model's event stream. A loading event is dispatched before the repository call and the result
 * event after it. Failures are routed by ErrorEntity type: API errors become PaymentTokenResult
 * errors, and bad requests go through the fraud-monitor mapper. Missing connectivity, timeouts and
 * unknown errors become exception events. A successful response wraps its body in
 * PaymentTokenResult.Success.
 */
package spay.sdk.internal

import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.paymentToken.successResponse.PaymentTokenResponseBody
import spay.sdk.internal.PaymentError.NoInternetConnectionError
import spay.sdk.internal.PaymentError.TimeoutError
import spay.sdk.internal.RedirectScreenEvent.HandleExceptionEvent
import spay.sdk.internal.RedirectScreenEvent.HandleFraudMonCheckResultEvent
import spay.sdk.internal.RedirectScreenEvent.HandlePaymentTokenStatusEvent
import spay.sdk.internal.RedirectScreenEvent.ShowLoadingScreenEvent

class PaymentTokenUseCaseContinuation(private val viewModel: PaymentViewModel, private val request: GetPaymentTokenRequest, private val scope: Ua.B_2) {
    suspend fun invoke() {
        val eventToDispatch: RedirectScreenEvent

        viewModel.events.dispatch(ShowLoadingScreenEvent(ClientContext.LoadingState(0)))
        val response = viewModel.paymentRepository.getPaymentToken(request.paymentData, request.params)
        when(response){
            is ContentResponse.Failure -> {
                when(val error = response.error){
                    is ErrorEntity.ApiError -> {
                        // The BNPL flag on the request params picks the error variant. With
                        // isBnplEnabled true the result is ErrorWithBnplEnabled, otherwise it is
                        // the plain Error.
                        val paymentTokenResult = if(request.params.isBnplEnabled()) PaymentTokenResult.ErrorWithBnplEnabled(error) else PaymentTokenResult.Error(error)
                        eventToDispatch = HandlePaymentTokenStatusEvent(paymentTokenResult)
                    }
                    is ErrorEntity.BadRequest -> {
                        // Each mapped fraud state except Unknown is passed on unchanged inside a
                        // fraud-check event. Unknown has no state to show, so it becomes the
                        // generic unknown-error exception event.
                        eventToDispatch = when(val fraudCheckState = FraudMonCheckMapper.map(error.fraudMonCheckResult)){
                            is FraudReviewState.Deny -> {
                                HandleFraudMonCheckResultEvent(fraudCheckState)
                            }

                            is FraudReviewState.DenyBlock -> {
                                HandleFraudMonCheckResultEvent(fraudCheckState)
                            }

                            FraudReviewState.Unknown -> {
                                HandleExceptionEvent(unknownError())
                            }

                            is FraudReviewState.ReviewHint -> {
                                HandleFraudMonCheckResultEvent(fraudCheckState)
                            }

                            is FraudReviewState.OtpReview -> {
                                HandleFraudMonCheckResultEvent(fraudCheckState)
                            }
                        }
                    }
                    ErrorEntity.NoInternet -> {
                        // The error carries a lambda that repeats the same repository call with
                        // the same paymentData and params. A retry can therefore resend the
                        // identical request.
                        eventToDispatch = HandleExceptionEvent(NoInternetConnectionError {
                            viewModel.paymentRepository.getPaymentToken(request.paymentData,request.params)
                        })
                    }
                    ErrorEntity.TimeOut -> {
                        eventToDispatch = HandleExceptionEvent(TimeoutError())
                    }
                    ErrorEntity.Unknown -> {
                        eventToDispatch = HandleExceptionEvent(unknownError())
                    }
                    else -> {
                        // Any ErrorEntity subtype not matched above falls back to defaultError.
                        eventToDispatch = HandleExceptionEvent(defaultError())
                    }
                }
            }
            is ContentResponse.Success -> {
                // data is asserted non-null and cast. A null body throws NullPointerException, and
                // a body of another type throws ClassCastException.
                eventToDispatch = HandlePaymentTokenStatusEvent(PaymentTokenResult.Success(response.data!! as PaymentTokenResponseBody))
            }
        }
        // Every branch above assigns eventToDispatch exactly once. Because it is a val, the
        // compiler rejects a branch that leaves it unset.
        viewModel.events.dispatch(eventToDispatch)
    }
}
