/*
 * Revokes a refresh token through the repository and reports the outcome only by dispatching
 * screen events to the reducer. It shows a loading screen first, then maps the response to a
 * no-internet error, a failure result or a success result.
 */
package spay.sdk.internal

import Ua.B_2
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

internal class RevokeRefreshTokenInvoke(
    private val useCase: RedirectRepositoryUseCase,
    private val request: RevokeTokenRequest,
    private val session: B_2,
) {
    suspend operator fun invoke() {
        // The loading event is dispatched before the suspending network call, so the screen is
        // already loading while the call waits.
        useCase.reducer.dispatch(RedirectScreenEvent.ShowLoadingScreenEvent(ClientContext.Loading(0)))

        when (val response = useCase.repository.revokeToken(request.refreshToken)) {
            is ContentResponse.Failure -> {
                when (response.error) {
                    ErrorEntity.NoInternet -> {
                        useCase.reducer.dispatch(
                            RedirectScreenEvent.HandleExceptionEvent(
                                PaymentState.NoInternetConnectionError {
                                    // The callback sends the same request and session to
                                    // useCase.revoke, so the retry runs only when the error state
                                    // invokes it.
                                    useCase.revoke(request, session)
                                }
                            )
                        )
                    }

                    else -> {
                        // Every failure other than NoInternet ends here, carrying request.effect
                        // unchanged.
                        useCase.reducer.dispatch(
                            RedirectScreenEvent.HandleRevokeTokenResultEvent(
                                RevokeResult.RevokeFail(request.effect)
                            )
                        )
                    }
                }
            }


            is ContentResponse.Success -> {
                // The success result carries the same request.effect as the failure result.
                useCase.reducer.dispatch(
                    RedirectScreenEvent.HandleRevokeTokenResultEvent(
                        RevokeResult.RevokeSuccess(request.effect)
                    )
                )
            }
        }
    }
}
