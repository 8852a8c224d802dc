/*
 * Re-runs a pay-online request, using a counter kept on the use case.
 */
package spay.sdk.internal

import Ua.B_2
import kotlinx.coroutines.awaitCancellation

private suspend fun retryWithCountJob(
    useCase: GetPayOnlineUseCase,
    payload: GetPayOnlineUseCaseRequestParams,
    scope: B_2
): RedirectScreenEvent {
    // From the third completed run onward, success is returned.
    return if (useCase.iteration >= 3) {
        RedirectScreenEvent.HandlePayResultEvent(PayResult.Success.INSTANCE)
    } else {
        useCase.iteration += 1
        useCase.execute(payload, scope)
        // Suspends until cancelled.
        awaitCancellation()
    }
}
