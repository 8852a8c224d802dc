/*
 * Sends the session id to the update endpoint and acts on the reply. On success it saves the
 * session with an absolute expiry time and starts a timer. On error it logs the message, then
 * throws, clears the session or resets it depending on the code.
 */
package app.core

import android.util.Log
import sid.sdk.global.network.models.NetworkResponse
import sid.sdk.session.domain.models.SessionInformation

internal class UpdateSessionIdJob(
    private val useCase: ParkingCopyDataUseCase,
    private val sessionId: String,
) {
    suspend operator fun invoke() {
        val response = useCase.repository.api.updateSession(
            body = SessionRequest(
                sessionId = sessionId
            )
        )

        val provider = useCase.preferences
        when (response) {
            is NetworkResponse.Success -> {
                //204
                if (response.code == 204) {
                    // A 204 reply throws networkMonitor in both branches, so no session is saved.
                    throw ParkingCopyDataUseCase.networkMonitor
                }

                val expireTime = response.body.sessionExpiresIn
                // The reply value is added to the current time in milliseconds. For example,
                // 600000 gives an expiry ten minutes from now. The timer receives the relative
                // value, not the absolute one.
                val expireAt = System.currentTimeMillis() + response.body.sessionExpiresIn

                val info = SessionInformation(sessionId, expireAt)

                provider.saveSession(info)
                startTimer(
                    dispatcher =  useCase.dispatcher,
                    interval = expireTime,
                )
            }

            is NetworkResponse.Error -> {
                Log.e("UpdateIDUseCase", response.errorMessage)

                // Codes other than 204, 400 and 500 are only logged.
                when (response.code) {
                    //204
                    204 -> {
                        throw ParkingCopyDataUseCase.networkMonitor
                    }

                    400 -> {
                        provider.clearSession()
                    }

                    500 -> {
                        // A 500 resets the session, with a restart callback built around this use
                        // case.
                        provider.resetSession(
                            callback = SessionRestartCallback(useCase)
                        )
                    }
                }
            }
        }
    }
}
